/*
 * Holds five stateless callback instances sharing one class. a maps a list of PromotionDto to
 * promotion models in order. e starts a repeating task on q4.b_2.c only the first time it is
 * enabled. c delegates frame parsing to a9.b_2.a, d returns FirebaseCommonRegistrar.a for the
 * given Context, and b reads its Boolean result and MainActivity.status without storing either.
 */
package app.crash;

import android.content.Context;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import de.quatadex.app.MainActivity;
import de.quatadex.app.domain.clean.dto.dashboard.PromotionDto;
import de.quatadex.app.domain.clean.mappers.dashboard.MapperPromotionDtoToModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ki.o_2;

import app.support2.l_2;

import y3.y_2;

public final class PromotionMapper implements l_2.a_2, x9.f_2.a_2, a9.b_2.a_2, androidx.activity.result.b_2, sh.d_2 {

    public static final PromotionMapper FEATURE_CALLBACK = new PromotionMapper();

    public static final PromotionMapper VERSION_EXTRACTOR = new PromotionMapper();

    public static final PromotionMapper FRAME_PARSER = new PromotionMapper();

    public static final PromotionMapper RESULT_CALLBACK = new PromotionMapper();

    public static final PromotionMapper PROMOTIONS_MAPPER = new PromotionMapper();

    @Override // sh.d_2
    public Object a(Object input) {
        Iterable iterable = (List) input;
        ArrayList arrayList = new ArrayList(o_2.t(iterable, 10));
        for (Object item : iterable) {
            MapperPromotionDtoToModel mapperPromotionDtoToModel = MapperPromotionDtoToModel.INSTANCE;
            // Each DTO goes through the shared MapperPromotionDtoToModel.INSTANCE, so an empty
            // list yields an empty list.
            arrayList.add(mapperPromotionDtoToModel.map((PromotionDto) item));
        }
        return arrayList;
    }

    @Override // n4.l_2.a_2
    public void e(boolean enabled) {
        if (enabled) {
            // The class lock together with q4.e_2.b.getAndSet(true) lets the body run only once.
            // Because the flag is set before scheduling, a failed schedule is reported but never
            // retried.
            synchronized (q4.e_2.class) {
                if (!s4.a_2.b(q4.e_2.class)) {
                    try {
                        if (!q4.e_2.b.getAndSet(true)) {
                            y_2 sdk = y_2.a;
                            if (y_2.c()) {
                                q4.e_2.a();
                            }
                            if (!s4.a_2.b(q4.b_2.class)) {
                                try {
                                    // Runs q4.b_2.e with no initial delay, then every 500
                                    // milliseconds.
                                    q4.b_2.c.scheduleAtFixedRate(q4.b_2.e, 0L, 500, TimeUnit.MILLISECONDS);
                                } catch (Throwable scheduleError) {
                                    s4.a_2.a(scheduleError, q4.b_2.class);
                                }
                            }
                        }
                    } catch (Throwable error) {
                        // Any Throwable from this block goes to s4.a_2.a together with
                        // q4.e_2.class instead of propagating to the caller.
                        s4.a_2.a(error, q4.e_2.class);
                    }
                }
            }
        }
    }

    @Override // androidx.activity.result.b_2
    public void b(Object result) {
        // A non-Boolean result throws ClassCastException. Neither value is used afterwards.
        Boolean resultValue = (Boolean) result;
        int status = MainActivity.status;
    }

    @Override // a9.b_2.a_2
    public Object c(JsonReader jsonReader) {
        return a9.b_2.a(jsonReader);
    }

    @Override // x9.f_2.a_2
    public String d(Object context) {
        return FirebaseCommonRegistrar.a((Context) context);
    }
}
