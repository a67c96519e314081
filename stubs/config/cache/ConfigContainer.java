// Stand-in for firebase-config's ConfigContainer: one fetched or cached set of Remote Config values, kept as its JSON.
package config.cache;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {

    public final JSONObject containerJson;
    public final Date fetchTime;

    private ConfigContainer(JSONObject containerJson) throws JSONException {
        this.containerJson = containerJson;
        this.fetchTime = new Date(containerJson.getLong("fetch_time_key"));
    }

    public static ConfigContainer fromJson(JSONObject containerJson) throws JSONException {
        return new ConfigContainer(containerJson);
    }

    @Override
    public String toString() {
        return containerJson.toString();
    }
}
