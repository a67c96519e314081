/*
 * Routes LiveData changes to one of three screens by kind, casting target to that screen's type.
 * Kind 0 takes a Boolean for the main activity and passes it, together with the activity, to a
 * DeferredRunnable posted 50 ms later. Kind 1 takes a product list's result count and reports it
 * once per fragment as a search or search-suggestion event, to Firebase Analytics and to the app's
 * event tracker. Any other kind drives the splash screen from its state: it shows progress, opens
 * the main screen, or sends a failure to a forced update, a toast or straight to the main screen.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import app.analytics.FirebaseTracker;
import checks.KotlinChecks;
import collections.MapFactory;
import de.quatadex.app.MainActivity;
import de.quatadex.app.ProductlistParcel;
import de.quatadex.app.domain.models.AppError;
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment;
import de.quatadex.app.presentation.ui.splash.SplashScreenViewModel;
import de.quatadex.app.splash.SplashActivity;
import de.quatadex.app.update.ForcedUpdateActivity;
import splashbinding.ActivitySplashBinding;
import stdlib.ValuePair;
import tasks.DeferredRunnable;
import tracking.ProductDetailTracker;

import java.util.Map;
import java.util.Objects;

/**
 * Observer shared by several screens; {@code kind} selects which screen's callback runs.
 */
public final class NavigationObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public NavigationObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // Kind 0 skips both blocks and runs the code at the bottom of the method. Kind 1 is the
        // product-list block, and all remaining kinds are the splash block.
        if (kind != 0) {
            if (kind != 1) {
                SplashActivity splashActivity = (SplashActivity) this.target;
                SplashScreenViewModel.SplashState state = (SplashScreenViewModel.SplashState) value;
                int index = SplashActivity.DEFAULT_INDEX;
                KotlinChecks.checkNotNullParameter(splashActivity, "this$0");
                // Idle and Finished are single shared instances compared with areEqual. Failed is
                // matched by type because each instance carries its own throwable. Any other state
                // does nothing.
                if (KotlinChecks.areEqual(state, SplashScreenViewModel.SplashState.Idle.INSTANCE)) {
                    ActivitySplashBinding binding = splashActivity.binding;
                    // The splash binding must be set before any state arrives. An unset binding
                    // raises the uninitialized-property error instead of showing the bar.
                    if (binding == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressBar = (ProgressBar) binding.splashProgressbar;
                    KotlinChecks.checkNotNullExpressionValue(progressBar, "binding.splashProgressbar");
                    progressBar.setVisibility(View.VISIBLE);
                } else if (KotlinChecks.areEqual(state, SplashScreenViewModel.SplashState.Finished.INSTANCE)) {
                    splashActivity.openMainScreen();
                } else if (state instanceof SplashScreenViewModel.SplashState.Failed) {
                    KotlinChecks.checkNotNullExpressionValue(state, "it");
                    Throwable throwable = ((SplashScreenViewModel.SplashState.Failed) state).throwable;
                    if (throwable instanceof AppError.ForcedUpdateNeeded) {
                        // A forced update replaces the splash screen. The request with the update
                        // message and URL goes under INTENT_PARAM_REQUEST, and finish() removes
                        // the splash so back navigation cannot return to it.
                        Intent intent = new Intent(splashActivity, ForcedUpdateActivity.class);
                        AppError.ForcedUpdateNeeded updateNeeded = (AppError.ForcedUpdateNeeded) throwable;
                        intent.putExtra("INTENT_PARAM_REQUEST", new ForcedUpdateActivity.Request(
                                updateNeeded.getUpdateInfo().getUpdateMessage(), updateNeeded.getUpdateInfo().getUpdateUrl()));
                        splashActivity.startActivity(intent);
                        splashActivity.finish();
                    } else if (throwable instanceof AppError.NoAndroidSalesChannelFound) {
                        splashActivity.openMainScreen();
                    } else {
                        // Other failures still reach the main screen. The toast appears only when
                        // the throwable has a localized message, and it uses the long duration, 1.
                        String localizedMessage = throwable.getLocalizedMessage();
                        if (localizedMessage != null) {
                            Toast.makeText(splashActivity, localizedMessage, 1).show();
                        }
                        splashActivity.openMainScreen();
                    }
                }
                return;
            }
            ProductListFragment productListFragment = (ProductListFragment) this.target;
            Integer count = (Integer) value;
            int index = ProductListFragment.DEFAULT_INDEX;
            KotlinChecks.checkNotNullParameter(productListFragment, "this$0");
            // A null count is ignored and leaves pendingPosition unset, so the next non-null count
            // still counts as the first one.
            if (count != null) {
                int resultCount = count.intValue();
                // Only the first result count is tracked.
                if (productListFragment.pendingPosition == null) {
                    // Setting pendingPosition before tracking marks the count as handled. For
                    // emissions 42 then 17 on a search page, only 42 is reported.
                    productListFragment.pendingPosition = resultCount;
                    ProductlistParcel productListParcel = productListFragment.productListParcel;
                    if (productListParcel == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("productListParcel");
                        throw null;
                    }
                    // Only PLP_SEARCH and PLP_SEARCH_SUGGESTION pages report. Any other page type
                    // stores the count and sends nothing.
                    if (productListParcel.getType() == PageType.PLP_SEARCH) {
                        String searchQuery = productListFragment.getProductListViewModel().getSearchOrCategoryName();
                        FirebaseTracker firebaseTracker = productListFragment.getFirebaseTracker();
                        AnalyticsEvent event = AnalyticsEvent.SEARCH;
                        ValuePair[] params = new ValuePair[2];
                        params[0] = new ValuePair<>("searchQuery", searchQuery);
                        Integer itemCount = resultCount;
                        params[1] = new ValuePair<>("resultItemCount", itemCount);
                        Map map = MapFactory.mapOf(params);
                        // Firebase gets the event under the name "search" only when its tracker is
                        // ready. The event tracker below is called either way.
                        if (firebaseTracker.isReady()) {
                            FirebaseAnalytics analytics = firebaseTracker.getFirebaseAnalytics();
                            Objects.requireNonNull(event);
                            analytics.logEvent("search", firebaseTracker.toBundle(map));
                        }
                        AnalyticsTracker eventTracker = productListFragment.getEventTracker();
                        // A second map with the same query and count is built for the event
                        // tracker instead of reusing the Firebase map.
                        ValuePair[] trackingParams = new ValuePair[2];
                        trackingParams[0] = new ValuePair<>("searchQuery", searchQuery);
                        Integer trackingItemCount = resultCount;
                        trackingParams[1] = new ValuePair<>("resultItemCount", trackingItemCount);
                        ProductDetailTracker.track(event, MapFactory.mapOf(trackingParams), null, null, eventTracker);
                    } else {
                        // The parcel is read again for the suggestion check and must still be
                        // initialized.
                        ProductlistParcel currentParcel = productListFragment.productListParcel;
                        if (currentParcel == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("productListParcel");
                            throw null;
                        }
                        if (currentParcel.getType() == PageType.PLP_SEARCH_SUGGESTION) {
                            String searchQuery = productListFragment.getProductListViewModel().getSearchOrCategoryName();
                            FirebaseTracker firebaseTracker = productListFragment.getFirebaseTracker();
                            AnalyticsEvent event = AnalyticsEvent.SEARCH_SUGGESTION_CLICKED;
                            ValuePair[] params = new ValuePair[2];
                            params[0] = new ValuePair<>("searchQuery", searchQuery);
                            Integer itemCount = resultCount;
                            params[1] = new ValuePair<>("resultItemCount", itemCount);
                            Map map = MapFactory.mapOf(params);
                            if (firebaseTracker.isReady()) {
                                FirebaseAnalytics analytics = firebaseTracker.getFirebaseAnalytics();
                                Objects.requireNonNull(event);
                                // Suggestion clicks go to Firebase as "search_suggestions" with
                                // the same two parameters.
                                analytics.logEvent("search_suggestions", firebaseTracker.toBundle(map));
                            }
                            AnalyticsTracker eventTracker = productListFragment.getEventTracker();
                            ValuePair[] trackingParams = new ValuePair[2];
                            trackingParams[0] = new ValuePair<>("searchQuery", searchQuery);
                            Integer trackingItemCount = resultCount;
                            trackingParams[1] = new ValuePair<>("resultItemCount", trackingItemCount);
                            ProductDetailTracker.track(event, MapFactory.mapOf(trackingParams), null, null, eventTracker);
                        }
                    }
                }
            }
            return;
        }
        MainActivity mainActivity = (MainActivity) this.target;
        Boolean flagValue = (Boolean) value;
        int flag = MainActivity.defaultFlag;
        KotlinChecks.checkNotNullParameter(mainActivity, "this$0");
        // new Handler() binds to the calling thread's looper, which for LiveData observers is the
        // main thread. The runnable therefore runs there about 50 ms later, not inside this
        // callback.
        new Handler().postDelayed(new DeferredRunnable(flagValue, mainActivity, 2), 50L);
    }
}
