// Stand-in for the Facebook SDK's cache-directory callable (the one FacebookSdk.sdkInitialize hands to LockOnGetVariable), under the name app/support2 calls.
package app.sdk;

import com.facebook.FacebookSdk;

import java.io.File;
import java.util.concurrent.Callable;

public final class DefaultExecutor implements Callable<File> {

    public static final DefaultExecutor instance = new DefaultExecutor();

    @Override
    public File call() {
        return FacebookSdk.getApplicationContext().getCacheDir();
    }
}
