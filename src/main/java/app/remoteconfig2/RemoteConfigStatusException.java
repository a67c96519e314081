/*
 * Remote-config exception that also carries an integer status code, set by either constructor
 * alongside the message and optional cause.
 */
package app.remoteconfig2;

public final class RemoteConfigStatusException extends RemoteConfigException {
    public final int statusCode;

    public RemoteConfigStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public RemoteConfigStatusException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
