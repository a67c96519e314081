// Stand-in for the New Relic Android agent (not served): one traced method call.
package com.newrelic.agent.android.tracing;

public class Trace {
    public final String displayName;
    public final long entryTimestamp;
    public long exitTimestamp;

    public Trace(String displayName) {
        this.displayName = displayName;
        this.entryTimestamp = System.currentTimeMillis();
    }
}
