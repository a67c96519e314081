/*
 * Groups several callback roles in one class. a(Object) uses variant to pick its mapping: cursor
 * rows become built records, CarDetailsDto lists become product models, and anything else is
 * treated as a ShoppingCartDto. e(boolean) installs a default uncaught-exception handler at most
 * once. When the CrashShield check passes, it also gathers analysis log files and posts each
 * qualifying one as a request to an instruments path. c(JsonReader) fills a q.b_2 builder from one
 * JSON object, and f prints a throwable's stack trace.
 */
package app.crash;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto;
import de.quatadex.app.domain.clean.mappers.cart.ShoppingCartDtoToCartModel;
import de.quatadex.app.domain.models.CarDetailsDto;
import de.quatadex.app.domain.models.ProductKt;

import f5.k_2;
import f5.s_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import ki.o_2;

import app.cursors.v_2;

import app.support2.f0_2;
import app.support2.l_2;

import org.json.JSONException;
import org.json.JSONObject;

import y3.b0;
import y3.g0_2;
import y3.y_2;

import z8.q;

public final class CrashShieldHandler implements l_2.a_2, c5.h_2, v_2.a_2, a9.b_2.a_2, sh.d_2, sh.c_2 {

    /**
     * The seven shared instances differ only in variant. Only a(Object) reads it, so e, f, b and c
     * behave the same on every instance.
     */
    public static final CrashShieldHandler CRASH_SHIELD_CALLBACK = new CrashShieldHandler(0);

    public static final CrashShieldHandler FAILURE_LISTENER = new CrashShieldHandler(1);

    public static final CrashShieldHandler EVENTS_FROM_CURSOR = new CrashShieldHandler(2);

    public static final CrashShieldHandler THREAD_PARSER = new CrashShieldHandler(3);

    public static final CrashShieldHandler CAR_DETAILS_MAPPER = new CrashShieldHandler(4);

    public static final CrashShieldHandler CART_MAPPER = new CrashShieldHandler(5);
    public static final CrashShieldHandler ERROR_PRINTER = new CrashShieldHandler(6);

    // selects the mapping done by a(Object)
    public final int variant;

    /**
     * Any int is accepted. Values other than 2 and 4 fall through to the shopping-cart branch of
     * a(Object).
     */
    public CrashShieldHandler(int variant) {
        this.variant = variant;
    }

    @Override // m5.v_2.a_2, sh.d_2
    public Object a(Object input) {
        switch (this.variant) {
            case 2:
                Cursor cursor = (Cursor) input;
                c5.b_2 storeValue = v_2.v;
                ArrayList arrayList = new ArrayList();
                // Iterates from the cursor's current position to the end and leaves the cursor
                // open for the caller. It reads column 1 as a string, column 2 as an int and
                // column 3 as Base64 text; column 0 is never read.
                while (cursor.moveToNext()) {
                    s_2.a_2 contextBuilder = s_2.a();
                    contextBuilder.a(cursor.getString(1));
                    c5.d_2 priority = p5.a_2.b(cursor.getInt(2));
                    k_2.a_2 builder = (k_2.a_2) contextBuilder;
                    builder.c = priority;
                    String extras = cursor.getString(3);
                    // A null column 3 stays null instead of being decoded. Flag 0 is
                    // Base64.DEFAULT.
                    builder.b = extras == null ? null : Base64.decode(extras, 0);
                    arrayList.add(builder.b());
                }
                return arrayList;
            case 4:
                Iterable iterable = (List) input;
                ArrayList arrayList2 = new ArrayList(o_2.t(iterable, 10));
                for (Object item : iterable) {
                    // Maps each CarDetailsDto in list order, so an empty list yields an empty
                    // list.
                    arrayList2.add(ProductKt.map((CarDetailsDto) item));
                }
                return arrayList2;
            // Every variant except 2 and 4 lands here, including the constants with 0, 1, 3, 5 and
            // 6. Calling a on any of those casts the input to ShoppingCartDto.
            default:
                ShoppingCartDto shoppingCartDto = (ShoppingCartDto) input;
                ShoppingCartDtoToCartModel shoppingCartDtoToCartModel = ShoppingCartDtoToCartModel.INSTANCE;
                return shoppingCartDtoToCartModel.map(shoppingCartDto);
        }
    }

    @Override // sh.c_2
    public void f(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

    @Override // n4.l_2.a_2
    public void e(boolean enabled) {
        // A false argument does nothing.
        if (enabled) {
            // Locking r4.c_2.b keeps the null check and the install together. A second enabling
            // call only logs a warning and keeps the first handler, which was built around the
            // default handler that was active before it.
            synchronized (r4.c_2.b) {
                if (y_2.c()) {
                    r4.c_2.b.a();
                }
                if (r4.c_2.d != null) {
                    Log.w(r4.c_2.c, "Already enabled!");
                } else {
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    r4.c_2.d = new r4.c_2(defaultUncaughtExceptionHandler);
                    Thread.setDefaultUncaughtExceptionHandler(r4.c_2.d);
                }
            }
            l_2 featureManager = l_2.a;
            // The log upload and the s4.a_2.c flag only happen when l_2.c returns true for
            // CrashShield.
            if (l_2.c(l_2.b_2.CrashShield)) {
                androidx.navigation.fragment.b_2.x = true;
                if (y_2.c() && !f0_2.C()) {
                    File reportDir = i_2.b();
                    // A null directory or a null listFiles result both become an empty array, so
                    // the loop simply runs zero times.
                    File[] listFiles = reportDir == null ? new File[0] : reportDir.listFiles(AnalysisLogFilter.INSTANCE);
                    if (listFiles == null) {
                        listFiles = new File[0];
                    }
                    ArrayList arrayList = new ArrayList();
                    for (File file : listFiles) {
                        b_2 logData = b_2.a_2.a(file);
                        // Only files whose parsed data reports c() as true are sent. Each request
                        // body holds a single crash_shield key containing logData.toString().
                        if (logData.c()) {
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("crash_shield", (Object) logData.toString());
                                b0.c_2 requests = b0.j;
                                y_2 sdk = y_2.a;
                                // The path is y_2.b() followed by /instruments, and the request is
                                // built with a callback that holds this logData.
                                arrayList.add(requests.i(null, String.format("%s/instruments", Arrays.copyOf(new Object[]{y_2.b()}, 1)), jSONObject, new a_2(logData, 0)));
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                    // The batch is submitted only when at least one request was built. A
                    // JSONException drops just that file.
                    if (!arrayList.isEmpty()) {
                        b0.j.d(new g0_2(arrayList));
                    }
                }
                s4.a_2.c = true;
            }
            l_2 featureManager2 = l_2.a;
            l_2.c(l_2.b_2.ThreadCheck);
        }
    }

    @Override // c5.h_2
    public void b(Exception exc) {
    }

    @Override // a9.b_2.a_2
    public Object c(JsonReader jsonReader) throws IOException {
        k9.d_2 dataEncoder = a9.b_2.a;
        q.b_2 builder = new q.b_2();
        // Expects the reader at the start of an object and consumes it through endObject. Unknown
        // keys are skipped, a null name throws NullPointerException with "Null name", and frames
        // are read element by element with PromotionMapper.FRAME_PARSER.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "name":
                    String nextString = jsonReader.nextString();
                    Objects.requireNonNull(nextString, "Null name");
                    builder.a = nextString;
                    break;
                case "importance":
                    builder.b = jsonReader.nextInt();
                    break;
                case "frames":
                    builder.c = a9.b_2.c(jsonReader, PromotionMapper.FRAME_PARSER);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }
}
