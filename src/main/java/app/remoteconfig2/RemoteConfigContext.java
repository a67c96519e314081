/*
 * Bundles the collaborators of one remote-config instance, so that continuations such as
 * FetchContinuation and SettingsWriteTask reach the executor, caches, handlers and metadata client
 * through a single object. Every field is final and assigned once in the constructor.
 */
package app.remoteconfig2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigContext {
    public final Context context;
    public final com.google.firebase.installations.FirebaseInstallationsApi listener;
    public final l8.c_2 analyticsConnector;
    public final Executor executor;
    public final config.cache.ConfigCacheClient fetchedCache;
    public final com.google.firebase.remoteconfig.internal.a_2 fetchHandler;
    public final z9.g_2 getHandler;
    public final config.cache.ConfigCacheClient activatedCache;
    public final com.google.firebase.remoteconfig.internal.b_2 metadataClient;

    public RemoteConfigContext(Context context, com.google.firebase.installations.FirebaseInstallationsApi listener, l8.c_2 analyticsConnector, Executor executor, config.cache.ConfigCacheClient fetchedCache, config.cache.ConfigCacheClient activatedCache, config.cache.ConfigCacheClient defaultCache, com.google.firebase.remoteconfig.internal.a_2 fetchHandler, z9.g_2 getHandler, com.google.firebase.remoteconfig.internal.b_2 metadataClient) {
        this.context = context;
        this.listener = listener;
        this.analyticsConnector = analyticsConnector;
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.activatedCache = activatedCache;
        this.fetchHandler = fetchHandler;
        this.getHandler = getHandler;
        this.metadataClient = metadataClient;
    }

    /**
     * Turns a JSON array of objects into a list of string maps, one map per element, in array
     * order. Each element must be an object or getJSONObject throws JSONException, and each value
     * is read with getString. Example: [{"a":"x"},{"b":"y","c":"z"}] gives two maps with one and
     * two keys, and an empty array gives an empty list. Key order inside a map is not kept,
     * because HashMap is used.
     */
    public static List<Map<String, String>> toMapList(JSONArray jsonArray) throws JSONException {
        ArrayList list = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            HashMap hashMap = new HashMap();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, jsonObject.getString(next));
            }
            list.add(hashMap);
        }
        return list;
    }
}
