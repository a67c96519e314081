/*
 * Base exception for remote-config failures, carrying a message and optionally a cause.
 */
package app.remoteconfig2;

public class RemoteConfigException extends com.google.firebase.FirebaseException {
    public RemoteConfigException(String message) {
        super(message);
    }
    public RemoteConfigException(String message, Throwable cause) { super(message, cause); }
}
