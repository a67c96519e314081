/*
 * Completes a Graph request for profile data by passing the result to the caller's callback, using
 * the access token string captured at construction as the cache key.
 */
package app.support2;

import org.json.JSONObject;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.ProfileInformationCache;
import com.facebook.internal.Utility;
import kotlin.jvm.internal.Intrinsics;

/**
 * Caches a successful token response under the access token, then reports it. An error response
 * only forwards its exception and caches nothing.
 */
public final class TokenRequestCallback implements GraphRequest.Callback {
    public final Utility.GraphMeRequestWithCacheCallback callback;
    public final String accessTokenString;

    public TokenRequestCallback(Utility.GraphMeRequestWithCacheCallback loginCallback, String accessToken) {
        this.callback = loginCallback;
        this.accessTokenString = accessToken;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        // Fails fast if either captured value is null, before the response is read.
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(accessTokenString, "$accessToken");
        // An error takes precedence: onFailure gets its exception even if the response also has a
        // JSON body.
        FacebookRequestError serverError = graphResponse.getError();
        if (serverError != null) {
            callback.onFailure(serverError.getException());
            return;
        }
        ProfileInformationCache tokenResponseCache = ProfileInformationCache.INSTANCE;
        JSONObject jsonObject = graphResponse.getJSONObject();
        if (jsonObject != null) {
            // Cached before onSuccess runs, so the callback already finds the entry in the cache.
            ProfileInformationCache.putProfileInformation(accessTokenString, jsonObject);
            callback.onSuccess(graphResponse.getJSONObject());
        } else {
            // A response with neither an error nor a JSON body throws here, and neither callback
            // method is called.
            throw new IllegalStateException("Required value was null.".toString());
        }
    }
}
