// Stand-in for firebase-config's ConfigFetchHandler (not served), under the obfuscated name app/remoteconfig2 calls: its default minimum fetch interval.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.TimeUnit;

public class a_2 {

    /** Twelve hours, the SDK's default minimum fetch interval. */
    public static final long i = TimeUnit.HOURS.toSeconds(12);
}
