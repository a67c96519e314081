// Stand-in for firebase-config's ConfigMetadataClient (not served), under the obfuscated name app/remoteconfig2 calls: the settings preferences and their lock.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class b_2 {

    public final SharedPreferences a;
    public final Object b = new Object();

    public b_2(SharedPreferences metadata) {
        this.a = metadata;
    }
}
