/*
 * Reads the namespace file from the app's private storage while holding the store lock, decodes it
 * as UTF-8 JSON and converts it with ConfigContainer.fromJson. A missing file or text that is not
 * a JSON object yields null, so loadCached's task succeeds with no config. Any other error
 * propagates and fails the task, which makes the next loadCached start a new read.
 */
package config.cache;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/** Knows how to read the cached config in a separate thread. */
public final class ConfigReadTask implements Callable {
    public final ConfigFileStore store;

    public ConfigReadTask(ConfigFileStore store) {
        this.store = store;
    }

    @Override
    public final Object call() throws IOException {
        FileInputStream file;
        InputStream inputStream = null;
        ConfigFileStore configFileStore = store;
        synchronized (configFileStore) {
            ConfigContainer fromJson;
            try {
                file = configFileStore.context.openFileInput(configFileStore.namespace);
            } catch (FileNotFoundException exception) {
                if (inputStream != null) {
                    inputStream.close();
                }
                return null;
            } catch (Throwable throwable) {
                if (inputStream != null)
                    inputStream.close();
                throw throwable;
            }
            try {
                int length = file.available();
                byte[] bytes = new byte[length];
                file.read(bytes, 0, length);
                // UTF-8 matches the encoding ConfigWriteTask uses.
                String json = new String(bytes, "UTF-8");
                JSONObject object = new JSONObject(json);
                fromJson = ConfigContainer.fromJson(object);
            } catch (JSONException exception) {
                inputStream = file;
                if (inputStream != null) {
                    inputStream.close();
                }
                return null;
            } catch (FileNotFoundException exception) {
                inputStream = file;
                if (inputStream != null) {
                    inputStream.close();
                }
                return null;
            } catch (Throwable throwable) {
                inputStream = file;
                if (inputStream != null)
                    inputStream.close();
                throw throwable;
            }
            // Closed here only on success; each failure path above closes the stream itself.
            file.close();
            return fromJson;
        }
    }
}
