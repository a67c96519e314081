/*
 * Bundles several unrelated callbacks in one class, where an int mode and an untyped target choose
 * which code runs and what the target is cast to. In mode 0, apply records dropped log events for
 * each cursor row. In any other mode, it builds a product request for a product-details view model
 * and maps the result with ModeMapper. accept handles an error or a cart operation, depending on
 * the mode. onComplete forwards a task's outcome to a completion source. registerAnalyticsListener
 * attaches breadcrumb and event logging to an analytics connector.
 */
package app.cursors;

import android.database.Cursor;
import android.util.Log;

import analytics.AnalyticsEventLogger;
import analyticsbridge.AnalyticsProxy;
import analyticsbridge.AnalyticsReceiver;
import app.data.repository.CartOperation;
import app.data.repository.ShoppingCartRepositoryImpl;
import app.data.repository.UpdateCartAmountSuspendLambda;
import app.inject.ErrorHandler;
import app.listeners.MainView;
import app.network.adapter.AppUtils;
import breadcrumbs.BreadcrumbListener;
import concurrency.TaskExecutors;
import coroutines.BuildersKt;

import de.quatadex.app.MainActivityViewModel;
import de.quatadex.app.domain.models.Garage;
import de.quatadex.app.domain.models.GarageEntry;
import de.quatadex.app.domain.models.ShoppingCartState;
import de.quatadex.app.domain.models.ShoppingcartKt;
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart;
import de.quatadex.app.domain.models.refactor.cart.ShoppingCartKt;
import de.quatadex.app.domain.models.refactor.discount.CartDiscount;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel;
import de.quatadex.app.presentation.base.BasePresenterViewModel;

import deferred.Deferred;
import deferred.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import measurement.AnalyticsConnector;
import metrics.LogEventDropped;
import rx.Single;
import rxfunctions.Consumer;
import rxfunctions.Function;
import rxops.SingleMap;
import support.BreadcrumbCollector;
import support.EventLoggerAdapter;
import support.Intrinsics;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskContinuation;
import views.BaseView;

/**
 * The target's expected type depends on the method and the mode; a mismatch fails with a
 * ClassCastException at the cast.
 */
public final class ModeHandler implements EventStore.CursorMapper, Deferred.Handler, TaskContinuation, Consumer, Function {
    public final int mode;
    public final Object target;

    public ModeHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        String carId = null;
        switch (this.mode) {
            case 0:
                EventStore data = (EventStore) this.target;
                Cursor cursor = (Cursor) input;
                Objects.requireNonNull(data);
                // Each row gives an id in column 0 and a string in column 1, and is recorded as
                // dropped with reason MAX_RETRIES_REACHED.
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String reason = cursor.getString(1);
                    data.recordLogEventDropped(id, LogEventDropped.Reason.MAX_RETRIES_REACHED, reason);
                }
                return null;

            default:
                ProductDetailsViewModel viewModel = (ProductDetailsViewModel) this.target;
                Garage garage = (Garage) input;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(garage, "garage");

                // With no selected car, carId stays null and the product is requested without a
                // car.
                GarageEntry selectedCar = garage.getSelectedCar();
                ShoppingCartState cartState = viewModel.shoppingCartState.getValue();
                String discountCode = null;
                // The discount code stays null unless the state, its cart and the cart's discounts
                // are all present.
                if (cartState != null) {
                    ShoppingCart cart = ShoppingcartKt.getShoppingCartOrNull(cartState);
                    if (cart != null) {
                        List<CartDiscount> discounts = cart.getDiscounts();
                        if (discounts != null) {
                            discountCode = ShoppingCartKt.getDiscountCodeFromU2D(discounts);
                        }
                    }
                }

                if (selectedCar != null) {
                    carId = selectedCar.getCarId();
                }
                Single single = viewModel.productRepository.getProduct(viewModel.args.productId, carId, discountCode);
                // ModeMapper in mode 1 takes its default branch, turning the fetched Product into
                // a ProductDetailsUiModel that also uses the captured selected car and garage.
                ModeMapper mapper = new ModeMapper(viewModel, selectedCar, garage, 1);
                Objects.requireNonNull(single);
                // The product Single is wrapped with the mapper; the result is the mapped Single.
                return new SingleMap<>(single, mapper);
        }
    }

    /**
     * Ignores the mode and copies a finished task's result or exception into the target completion
     * source.
     */
    @Override
    public final Object onComplete(Task result) {
        TaskCompletionSource completer = (TaskCompletionSource) this.target;
        ExecutorService executor = TaskExecutors.EXECUTOR;
        if (result.isSuccessful()) {
            completer.setResult(result.getResult());
            return null;
        }
        Exception error = result.getException();
        // A failed task that carries no exception throws here instead of failing the completion
        // source.
        Objects.requireNonNull(error);
        completer.setException(error);
        return null;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 3:
                // Mode 3 reacts to an error by hiding the view's loading state when a view is
                // attached; the error itself is not used.
                BasePresenterViewModel viewModel = (MainActivityViewModel) this.target;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                BaseView view = (MainView) viewModel.view;
                if (view != null) {
                    view.hideLoading();
                }
                break;

            case 4:
                // Mode 4 passes the error on to the target view's onError.
                ErrorHandler errorHandler = (MainView) this.target;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(errorHandler, "$view");
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                errorHandler.onError(throwable);
                break;

            default:
                ShoppingCartRepositoryImpl repository = (ShoppingCartRepositoryImpl) this.target;
                CartOperation operation = (CartOperation) obj;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // Any other mode launches a coroutine in the repository's scope that applies the
                // cart operation to the cart amount.
                BuildersKt.launch(repository.scope, null, 0, new UpdateCartAmountSuspendLambda(repository, operation, null), 3);
                break;
        }
    }

    @Override
    public final void registerAnalyticsListener(Provider analyticsProvider) {
        AnalyticsProxy connector = (AnalyticsProxy) this.target;
        Objects.requireNonNull(connector);
        AppUtils.secondInstance.debug("AnalyticsConnector now available.");
        AnalyticsConnector analytics = (AnalyticsConnector) analyticsProvider.get();
        AnalyticsEventLogger adapter = new AnalyticsEventLogger(analytics);
        AnalyticsReceiver bridge = new AnalyticsReceiver();
        // Prefer the "clx" origin and fall back to the older "crash" origin
        AnalyticsConnector.Handle registration = analytics.registerListener("clx", bridge);
        // A null handle means the "clx" registration was refused, so the "crash" origin is tried
        // next.
        if (registration == null) {
            // 3 is Log.DEBUG, so this message is written only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = analytics.registerListener("crash", bridge);
            // The update warning appears only when registration worked through the fallback
            // "crash" origin.
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // A handle from either origin wires a new breadcrumb collector and event logger into both
        // the receiver and the connector.
        if (registration != null) {
            AppUtils.secondInstance.debug("Registered Firebase Analytics listener.");
            BreadcrumbCollector breadcrumbCollector = new BreadcrumbCollector();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            EventLoggerAdapter eventLogger = new EventLoggerAdapter(adapter);
            // Locks the connector so that replaying the queued listeners and replacing its
            // collector and logger happen as one step for other code that synchronizes on it.
            synchronized (connector) {
                // Every listener already queued on the connector is registered with the new
                // collector, so none added before this point are lost.
                for (BreadcrumbListener listener : (ArrayList<BreadcrumbListener>) connector.listeners) {
                    breadcrumbCollector.register(listener);
                }
                bridge.breadcrumbs = breadcrumbCollector;
                bridge.logger = eventLogger;
                connector.breadcrumbs = breadcrumbCollector;
                connector.logger = eventLogger;
            }
        } else {
            // If both origins return null, only a warning is logged and the connector's
            // breadcrumbs and logger fields are left unchanged.
            AppUtils.secondInstance.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
}
