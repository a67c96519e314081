/*
 * A Runnable that holds a device-login handler, a request and extras. It calls processRequest and
 * then handleSuccess, and sends either of two caught exception types to handleError.
 */
package app.ui2;

import android.os.Bundle;

public final class LoginExtrasTask implements Runnable {
    public final DeviceLoginHandler handler;

    public final LoginClient.Request request;

    public final Bundle extras;

    public LoginExtrasTask(DeviceLoginHandler deviceLoginHandler, LoginClient.Request request, Bundle bundle) {
        this.handler = deviceLoginHandler;
        this.request = request;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        v8.e_2.k(this.handler, "this$0");
        v8.e_2.k(this.request, "$request");
        v8.e_2.k(this.extras, "$extras");
        try {
            this.handler.processRequest(this.request, this.extras);
            // Runs only if processRequest returns normally. An exception of a caught type thrown
            // here also ends up in handleError.
            this.handler.handleSuccess(this.request, this.extras);
        } catch (y3.a0_2 e) {
            // The wrapped error c supplies three values, in this order: t, then a(), then r turned
            // into a string.
            y3.q error = e.c;
            this.handler.handleError(this.request, error.t, error.a(), String.valueOf(error.r));
        } catch (y3.n_2 e) {
            // Only the message is available for this type, so the other two error values are
            // passed as null.
            this.handler.handleError(this.request, null, e.getMessage(), null);
        }
    }
}
