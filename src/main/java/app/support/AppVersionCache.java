/*
 * Lazily reads the app's versionCode from the PackageManager on the first call and keeps it for
 * later calls. The method is synchronized, so concurrent first callers do only one lookup, and -1
 * marks a value not yet read.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import log.TaggedLogger;

public final class AppVersionCache {
    public static final TaggedLogger LOGGER = new TaggedLogger("PackageStateCache");
    public final Context context;
    public int cachedVersionCode = -1;

    public AppVersionCache(Context context) {
        this.context = context;
    }

    public final synchronized int getVersionCode() {
        // A failed lookup leaves -1 in place, so that call returns -1 and the next call tries
        // again.
        if (this.cachedVersionCode == -1) {
            try {
                final String packageName = this.context.getPackageName();
                this.cachedVersionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException ex) {
                LOGGER.error("The current version of the app could not be retrieved");
            }
        }
        return this.cachedVersionCode;
    }
}
