// Stand-in for Play Core's tagged logger (com.google.android.play asset delivery, not served): writes to logcat under "PlayCore", prefixed with its tag.
package log;

import android.util.Log;

public final class TaggedLogger {

    private final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public void error(String message) {
        Log.e("PlayCore", tag + " : " + message);
    }
}
