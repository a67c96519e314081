package app.support2;

import org.json.JSONObject;

import app.sdk.ApiRequest;
import app.sdk.ApiResponse;
import app.sdk.ServerError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Caches a successful token response under the access token, then reports it. An error response
 * only forwards its message and caches nothing.
 */
public final class TokenRequestCallback implements ApiRequest.RequestCallback {
    public final Resource.LoginCallback callback;
    public final String accessTokenString;

    public TokenRequestCallback(Resource.LoginCallback loginCallback, String accessToken) {
        this.callback = loginCallback;
        this.accessTokenString = accessToken;
    }

    @Override // app.sdk.ApiRequest.RequestCallback
    public final void onCompleted(ApiResponse graphResponse) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(accessTokenString, "$accessToken");
        ServerError serverError = graphResponse.error;
        if (serverError != null) {
            callback.onError(serverError.message);
            return;
        }
        TokenResponseCache tokenResponseCache = TokenResponseCache.instance;
        JSONObject jsonObject = graphResponse.jsonObject;
        if (jsonObject != null) {
            // The entry is cached before onSuccess runs, so the callback can already read it.
            TokenResponseCache.cache.put(accessTokenString, jsonObject);
            callback.onSuccess(graphResponse.jsonObject);
        } else {
            throw new IllegalStateException("Required value was null.".toString());
        }
    }
}
