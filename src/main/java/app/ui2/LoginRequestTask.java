/*
 * A Runnable that runs processRequest for a login request and reports through onComplete. It
 * passes the values on success, and null values with the exception on failure.
 */
package app.ui2;

import android.os.Bundle;

public final class LoginRequestTask implements Runnable {
    public final LoginHandler handler;

    public final LoginClient.Request request;

    public final Bundle values;

    public LoginRequestTask(LoginHandler loginHandler, LoginClient.Request request, Bundle bundle) {
        this.handler = loginHandler;
        this.request = request;
        this.values = bundle;
    }

    @Override
    public final void run() {
        v8.e_2.k(this.handler, "this$0");
        v8.e_2.k(this.request, "$request");
        v8.e_2.k(this.values, "$values");
        try {
            this.handler.processRequest(this.request, this.values);
            // onComplete is inside the try, so a y3.n_2 thrown by it also reaches the catch, and
            // onComplete then runs a second time with the error.
            this.handler.onComplete(this.request, this.values, null);
        } catch (y3.n_2 e) {
            this.handler.onComplete(this.request, null, e);
        }
    }
}
