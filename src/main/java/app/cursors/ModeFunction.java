/*
 * Holds one stateless mapper per mode behind several callback interfaces, so a single shared
 * instance can be passed wherever a mapper is needed. For mode 0, apply tells whether a cursor has
 * rows. For mode 1, it encodes a crash report as UTF-8 JSON bytes. Every other mode maps a
 * shopping-cart state to a list of discount code and remaining-amount pairs. onComplete ignores
 * the mode.
 */
package app.cursors;

import android.database.Cursor;

import collections.Iterables;
import crashreport.CrashReportModel;

import de.quatadex.app.domain.models.ShoppingCartState;
import de.quatadex.app.domain.models.ShoppingcartKt;
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart;
import de.quatadex.app.domain.models.refactor.discount.CartDiscount;

import java.nio.charset.Charset;
import java.util.ArrayList;

import reporting.ReportingDefaults;
import reportjson.CrashReportJsonTransform;
import rxfunctions.Function;
import support.Intrinsics;
import tasks.Task;
import tasks.TaskContinuation;
import transportapi.Encoding;
import transportapi.Transformer;

public final class ModeFunction implements EventStore.CursorMapper, Transformer, TaskContinuation, Function {
    /**
     * The singletons select their behaviour only through the mode they pass; in apply, modes 2 and
     * 3 both take the default cart-discount branch.
     */
    public static final ModeFunction CURSOR_HAS_ROWS = new ModeFunction(0);
    public static final ModeFunction PAYLOAD_BYTES = new ModeFunction(1);
    public static final ModeFunction CART_DISCOUNTS = new ModeFunction(2);
    public static final ModeFunction IDENTITY = new ModeFunction(3);
    public final int mode;

    public ModeFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.mode) {
            case 0:
                Cursor cursor = (Cursor) value;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                // Returns true when the cursor holds at least one row and does not move the
                // cursor.
                return cursor.getCount() > 0;

            case 1:
                CrashReportModel report = (CrashReportModel) value;
                // Encodes the report to a JSON string with the shared encoder and returns its
                // UTF-8 bytes.
                return CrashReportJsonTransform.JSON_ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));

            default:
                ShoppingCartState state = (ShoppingCartState) value;
                Intrinsics.checkNotNullParameter(state, "it");
                ShoppingCart cart = ShoppingcartKt.getShoppingCartOrNull(state);

                // A state without a cart and a cart whose discounts are null both give null, not
                // an empty list, so callers can tell "no data" apart from "no discounts".
                if (cart == null) {
                    return null;
                }
                Iterable discounts = cart.getDiscounts();
                if (discounts == null) {
                    return null;
                }
                // Uses the discounts' size as the initial capacity, with 10 as the fallback when
                // collectionSizeOrDefault cannot get a size.
                ArrayList result = new ArrayList<>(Iterables.collectionSizeOrDefault(discounts, 10));
                for (Object obj : discounts) {
                    CartDiscount discount = (CartDiscount) obj;
                    // Each entry pairs the discount code with its remaining amount, in the order
                    // the cart lists the discounts.
                    result.add(Intrinsics.pairOf(discount.getCode(), discount.getRemainingAmount()));
                }
                return result;
        }
    }

    // Every mode answers a finished task with the fixed value 403
    @Override
    public final Object onComplete(Task task) {
        Object result = ReportingDefaults.INSTANCE;
        return 403;
    }
}
