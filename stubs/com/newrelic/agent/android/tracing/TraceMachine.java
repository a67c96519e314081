// Stand-in for the New Relic Android agent (not served): keeps the open method traces of each thread and the finished ones.
package com.newrelic.agent.android.tracing;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TraceMachine {
    private static final ThreadLocal<ArrayDeque<Trace>> OPEN = ThreadLocal.withInitial(ArrayDeque::new);
    private static final List<Trace> FINISHED = Collections.synchronizedList(new ArrayList<>());
    private static volatile String activityTraceName;

    private TraceMachine() {
    }

    public static void startTracing(String name) {
        activityTraceName = name;
    }

    public static String getActivityTraceName() {
        return activityTraceName;
    }

    public static void enterMethod(Trace trace, String name, ArrayList<String> annotationParams) {
        OPEN.get().push(trace != null ? trace : new Trace(name));
    }

    /**
     * Only stamps the end time and keeps the trace in memory; unlike the real agent, nothing is
     * reported to New Relic.
     */
    public static void exitMethod() {
        Trace trace = OPEN.get().poll();
        if (trace != null) {
            trace.exitTimestamp = System.currentTimeMillis();
            FINISHED.add(trace);
        }
    }

    public static List<Trace> getFinishedTraces() {
        synchronized (FINISHED) {
            return new ArrayList<>(FINISHED);
        }
    }
}
