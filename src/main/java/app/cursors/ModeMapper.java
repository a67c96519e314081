package app.cursors;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.ui.listeners.ProductDetailsUiModel;
import collections.EmptyList;
import logging.Logging;
import metrics.ClientMetrics;
import metrics.GlobalMetrics;
import metrics.LogEventDropped;
import metrics.LogSourceMetrics;
import metrics.RowIdRecord;
import metrics.StorageMetrics;
import pricing.ui.Lowest30DayPriceUiModel;
import rxfunctions.Function;
import support.Intrinsics;
import app.util3.Pair;

import de.quatadex.app.CartEntryParcel;
import de.quatadex.app.domain.models.Garage;
import de.quatadex.app.domain.models.GarageEntry;
import de.quatadex.app.domain.models.Product;
import de.quatadex.app.domain.models.ProductKt;
import de.quatadex.app.domain.models.refactor.car.CustomerCar;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ModeMapper implements EventStore.CursorMapper, Function {
    public final int mode;
    public final Object target;
    public final Object value;
    public final Object holder;

    public ModeMapper(Object target, Object value, Object holder, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                EventStore dataSource = (EventStore) this.target;
                Map counters = (Map) this.value;
                ClientMetrics.Builder builder = (ClientMetrics.Builder) this.holder;
                Cursor cursor = (Cursor) input;
                Objects.requireNonNull(dataSource);
                // Each row carries an event name, a numeric drop reason and a timestamp, in
                // columns 0, 1 and 2.
                LogEventDropped.Reason defaultReason = LogEventDropped.Reason.REASON_UNKNOWN;

                while (cursor.moveToNext()) {
                    String eventName = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    LogEventDropped.Reason reason = defaultReason;

                    // Codes 1 to 6 map to specific reasons. Code 0 stays REASON_UNKNOWN silently,
                    // while any other value, for example 7, also becomes REASON_UNKNOWN but is
                    // logged at debug level first.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = LogEventDropped.Reason.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = LogEventDropped.Reason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = LogEventDropped.Reason.SERVER_ERROR;
                        } else {
                            Logging.debug(
                                    "SQLiteEventStore",
                                    "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonCode);
                        }
                    }

                    long droppedTimestamp = cursor.getLong(2);
                    // Drops are grouped per event name in the caller's map, which is changed in
                    // place; the first row for a name creates that name's list.
                    if (!counters.containsKey(eventName)) {
                        counters.put(eventName, new ArrayList<>());
                    }
                    ((List) counters.get(eventName)).add(new LogEventDropped(droppedTimestamp, reason));
                }

                // Adds one LogSourceMetrics per event name, wrapping that name's list in an
                // unmodifiable view, in the map's iteration order.
                for (Map.Entry row : (Set<Map.Entry>) counters.entrySet()) {
                    int limit = LogSourceMetrics.FIELD_COUNT;
                    List emptyList = new ArrayList<>();
                    String key = (String) row.getKey();
                    List value = Collections.unmodifiableList((List) row.getValue());
                    LogSourceMetrics entry = new LogSourceMetrics(key, value);
                    builder.logSourceMetrics.add(entry);
                }

                // The store clock's current time goes into PaginationState, which reads the last
                // metrics upload row into the window record.
                long now = dataSource.clock.getTime();
                SQLiteDatabase db = dataSource.getDb();
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached; an exception during the read rolls back and propagates.
                db.beginTransaction();
                RowIdRecord rowId;
                try {
                    Cursor rowCursor = SQLiteInstrumentation.rawQuery(db,
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]);
                    PaginationState paginationState = new PaginationState(now);
                    rowId = (RowIdRecord) EventStore.tryWithCursor(rowCursor, paginationState);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                builder.window = rowId;

                long pageCount = dataSource.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = dataSource.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // Allocated size is page count times page size; for example, 250 pages of 4096
                // bytes give 1,024,000 bytes.
                long allocatedBytes = pageCount * pageSize;
                // The limit comes from the default store configuration, not from this store
                // instance.
                long maxLimitBytes = EventStoreConfigModel.DEFAULT.maxStorageSizeInBytes;

                StorageMetrics eventStoreConfig = new StorageMetrics(allocatedBytes, maxLimitBytes);
                builder.globalMetrics = new GlobalMetrics(eventStoreConfig);
                builder.appData = dataSource.appDataProvider.get();

                // The log-source metrics are exposed as an unmodifiable view of the builder's
                // list.
                return new ClientMetrics(builder.window, Collections.unmodifiableList(builder.logSourceMetrics), builder.globalMetrics, builder.appData);

            default:
                ProductDetailsViewModel viewModel = (ProductDetailsViewModel) this.target;
                GarageEntry selectedCar = (GarageEntry) this.value;
                Garage garage = (Garage) this.holder;
                Product product = (Product) input;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(garage, "$garage");
                Intrinsics.checkNotNullParameter(product, "product");

                ProductDetailsViewModel.ProductDetailsArgs args = viewModel.args;
                CartEntryParcel cartEntry = args.cartEntry;
                Pair<Integer, Integer> pricePair = args.pricePair;
                boolean isLoggedIn = viewModel.sessionManager.isLoggedIn();
                boolean hasCars = garage.hasCars();
                boolean showVinCheckbox = false;
                // The VIN checkbox flag is true only when there is a selected car, it has a
                // customer car, and that car's checkbox is checked.
                if (selectedCar != null) {
                    CustomerCar car = selectedCar.getCustomerCar();
                    if (car != null) {
                        showVinCheckbox = car.isVINCheckboxChecked();
                    }
                }
                List<Product.Attribute> attributes = product.getTopAttributes();
                // Pick-up in store is enabled exactly when the product is not a drop shipment.
                boolean enablePickUpInStore = !ProductKt.isDropShipment(product);
                Lowest30DayPriceUiModel lowest30DayPrice = new Lowest30DayPriceUiModel("", false);

                // Apart from the product data, the model gets an empty list, an empty string and a
                // lowest-30-day price built with empty text and a false flag.
                return new ProductDetailsUiModel(
                        product,
                        cartEntry,
                        selectedCar,
                        pricePair,
                        isLoggedIn,
                        hasCars,
                        showVinCheckbox,
                        attributes,
                        EmptyList.INSTANCE,
                        "",
                        enablePickUpInStore,
                        lowest30DayPrice);
        }
    }
}
