/*
 * Gathers unrelated helpers behind one class that also serves as a config supplier and an
 * instantiator factory. It covers tagged logging, promotion lookup and state, choosing an object
 * instantiator by the running VM, image URL rewriting, cursor column lookup, reflective view-flag
 * writes, map sizing, lazy holders and disk cache setup. findPromotionWithImage returns null for
 * failures and empty lists, and checkPromotionStatus turns null into GoneState, so the first
 * result can be passed straight to the second. The view-flag field is looked up once and cached in
 * static state shared by every instance.
 */
package app.network.adapter;

import app.support.ReflectiveInstantiator;
import app.view2.FallbackInstantiator;
import app.usecases.account.DalvikInstantiator;
import app.promotion.ui.PromotionState;
import app.common.ui.SizeTable;
import app.util3.Lazy;
import app.util3.Pair;
import app.util3.SafePublicationLazy;
import app.util3.SynchronizedLazy;
import app.util3.UnsafeLazy;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import app.gatekeeper.GatekeeperCache;

import de.quatadex.app.R;
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart;
import de.quatadex.app.domain.models.refactor.dashboard.Promotion;

import app.network.call.CallResult;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.bitmaps.BitmapConfigs;

import ki.CollectionsKt;

import app.services.PercInstantiator;
import app.services.ServiceLocator;

import app.databinding.EmptyCartBinding;
import app.databinding.ShimmerBinding;

import app.cache.DiskCache;
import app.cache.FileDiskCache;

import app.config.Handle;
import app.config.Handles;
import app.config.Supplier;

import app.naming.ClassNames;

import app.instantiator.Instantiator;

import app.functions.Function1;
import app.functions.UnitCallback;

import app.modules.ObservableSource;

import app.reflection.TypeReflection;

import app.platform.InstantiatorFactory;
import app.platform.VmDetector;

import app.intrinsics.Intrinsics;

import app.legacy.LegacyInstantiator;

import app.serialization.ObjectInstantiator;
import app.serialization.SerializableInstantiator;

import app.unsafe.UnsafeInstantiator;

import app.gcj.GcjInstantiator;

import app.storage.CacheKey;

import androidx.viewpager2.adapter.EnumChecks;

public class AppUtils implements Supplier, InstantiatorFactory {

    public static final AppUtils firstInstance = new AppUtils();
    public static final AppUtils secondInstance = new AppUtils();
    public static final AppUtils thirdInstance = new AppUtils();
    /**
     * The 20 shimmer attribute ids, kept in alphabetical order by attribute name.
     */
    public static final int[] SHIMMER_ATTRS = {R.attr.shimmer_auto_start, R.attr.shimmer_base_alpha,
            R.attr.shimmer_base_color, R.attr.shimmer_clip_to_children, R.attr.shimmer_colored,
            R.attr.shimmer_direction, R.attr.shimmer_dropoff, R.attr.shimmer_duration,
            R.attr.shimmer_fixed_height, R.attr.shimmer_fixed_width, R.attr.shimmer_height_ratio,
            R.attr.shimmer_highlight_alpha, R.attr.shimmer_highlight_color, R.attr.shimmer_intensity,
            R.attr.shimmer_repeat_count, R.attr.shimmer_repeat_delay, R.attr.shimmer_repeat_mode,
            R.attr.shimmer_shape, R.attr.shimmer_tilt, R.attr.shimmer_width_ratio};

    public static AppUtils sInstance;

    @Override
    public Object provideConfig() {
        Handle handle = Handles.DEFAULT;
        return ServiceLocator.INSTANCE.get().config();
    }

    public void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void error(String message, Throwable t) {
        if (isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, t);
        }
    }

    /**
     * Priorities of 4 (Log.INFO) and above always pass, so warn and error always log. Debug and
     * verbose log only when the platform has that level enabled for the tag.
     */
    public boolean isLoggable(int priority) {
        return priority >= 4 || Log.isLoggable("FirebaseCrashlytics", priority);
    }

    public void verbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void warn(String message, Throwable t) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, t);
        }
    }

    /**
     * Returns the first element with a PLP image URL that is non-null and not "/". It returns null
     * for a failure, an empty list, a list with no such element, or any other result type. Any
     * throw, such as a ClassCastException from a non-list value or non-Promotion item, is
     * swallowed and also yields null.
     */
    public Promotion findPromotionWithImage(CallResult data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Promotion promotion = null;
        try {
            if (data instanceof CallResult.Success) {
                CallResult.Success success = (CallResult.Success) data;
                if (!((List) success.value).isEmpty()) {
                    // First promotion that has a usable PLP image.
                    for (Object item : (Iterable) success.value) {
                        Promotion candidate = (Promotion) item;
                        // A URL of "/" is treated the same as no image.
                        if (candidate.getImageURLPlp() != null
                                && !Intrinsics.areEqual(candidate.getImageURLPlp(), "/")) {
                            return candidate;
                        }
                    }
                    return null;
                }
            } else if (data instanceof CallResult.Failure) {
                // A failure carries no promotion.
            }
        } catch (Throwable throwable) {
        }
        return promotion;
    }

    /**
     * The checks run in a fixed order, and the first match decides. A null promotion or "/" image
     * gives GoneState. A "/", empty or blank code gives HiddenState. Only then is the cart
     * consulted. A null promotion code passes the "/" comparison, throws in isEmpty, and the catch
     * maps it to GoneState.
     */
    public PromotionState checkPromotionStatus(
            Promotion promotion,
            ShoppingCart refactorCart
    ) {
        try {
            if (promotion == null) {
                return PromotionState.GoneState.INSTANCE;
            } else if (Intrinsics.areEqual(promotion.getImageURLPlp(), "/")) {
                return PromotionState.GoneState.INSTANCE;
            } else if (Intrinsics.areEqual(promotion.getPromotionCode(), "/")) {
                return PromotionState.HiddenState.INSTANCE;
            } else if (promotion.getPromotionCode().isEmpty()) {
                return PromotionState.HiddenState.INSTANCE;
            } else if (ShimmerBinding.isBlank(promotion.getPromotionCode())) {
                return PromotionState.HiddenState.INSTANCE;
            } else {
                // A null cart can never activate a promotion, so it yields InactiveState.
                if (refactorCart != null && refactorCart.findDiscountByPromotionCode(promotion.getPromotionCode()) != null) {
                    return PromotionState.ActivatedState.INSTANCE;
                } else {
                    return PromotionState.InactiveState.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            return PromotionState.GoneState.INSTANCE;
        }
    }


    /**
     * Picks an instantiator from the VM name, checked in order: HotSpot/OpenJDK, Dalvik, BEA, GNU
     * libgcj, PERC. Any other VM gets an UnsafeInstantiator.
     */
    @Override
    public Instantiator newInstantiatorOf(Class clazz) {
        boolean serializable;
        if (VmDetector.isThisVm("Java HotSpot") || VmDetector.isThisVm("OpenJDK")) {
            // On HotSpot/OpenJDK with vmSpec set, Serializable classes get a
            // SerializableInstantiator and all others an ObjectInstantiator. Without vmSpec, the
            // fallback is used.
            if (VmDetector.vmSpec != null) {
                serializable = Serializable.class.isAssignableFrom(clazz);
                return (Instantiator) (serializable ?
                        new SerializableInstantiator(clazz) :
                        new ObjectInstantiator(clazz));
            } else {
                return new FallbackInstantiator(clazz);
            }
        }
        if (VmDetector.isThisVm("Dalvik")) {
            // hasNewApi short-circuits the API-level ladder below.
            if (VmDetector.hasNewApi) {
                return new UnsafeInstantiator(clazz);
            }
            // The ranges are ≤10 Legacy, 11–17 Dalvik and 18+ Reflective. For example, apiLevel 15
            // returns a DalvikInstantiator.
            int apiLevel = VmDetector.apiLevel;
            if (apiLevel <= 10) {
                return new LegacyInstantiator(clazz);
            } else if (apiLevel <= 17) {
                return new DalvikInstantiator(clazz);
            } else {
                return new ReflectiveInstantiator(clazz);
            }
        }
        if (VmDetector.isThisVm("BEA")) {
            return new FallbackInstantiator(clazz);
        }
        if (VmDetector.isThisVm("GNU libgcj")) {
            return new GcjInstantiator(clazz);
        }
        if (VmDetector.isThisVm("PERC")) {
            return new PercInstantiator(clazz);
        }
        return new UnsafeInstantiator(clazz);
    }

    /**
     * Cached reflective handle to View.mViewFlags, shared by every instance. The flag records that
     * the lookup was attempted, so a failed lookup is not retried.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFetched;

    /**
     * Inserts "q_80,w_<panel size>/" just before the last path segment. For "a/b/img.jpg", the
     * last segment "img.jpg" is 7 chars in an 11-char string, so the insert lands at index 4 and
     * gives "a/b/q_80,w_N/img.jpg", where N comes from SizeTable.panelSizeFor.
     */
    public static final String withImageWidth(String url, int imageScreenSource) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        EnumChecks.requireValue(imageScreenSource, "imageScreenSource");
        StringBuilder builder = new StringBuilder(url);
        String current = builder.toString();

        Intrinsics.checkNotNullExpressionValue(current, "toString()");
        String fileName = (String) CollectionsKt.last(EmptyCartBinding.split$default(current,
                new String[]{"/"}, 0, 6));
        // The segment's start index is computed before any insertion, so it still points into the
        // untouched URL.
        int index = builder.length() - fileName.length();
        SizeTable.imageQualityFor(imageScreenSource);

        String options = "q_80,w_" + SizeTable.panelSizeFor(imageScreenSource);

        // The options go in front of the last path segment.
        builder.insert(index, Intrinsics.stringPlus(options, "/"));
        String string = builder.toString();

        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(this).appl\u2026       }\n    }.toString()");
        return string;
    }

    /**
     * Cursor.getColumnIndex returns -1 when the name is absent. The retry looks up the
     * backtick-quoted name and throws IllegalArgumentException if that is missing too.
     */
    public static int getColumnIndexSafe(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? index : cursor.getColumnIndexOrThrow('`' + name + '`');
    }

    /**
     * Overwrites bits 2 and 3 of the view's internal flags with those bits from flags, keeping the
     * rest. If the field cannot be found, every call is a no-op.
     */
    public void setViewFlags(View view, int flags) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }

            // Set even after NoSuchFieldException, so a failed lookup is not repeated.
            viewFlagsFetched = true;
        }

        if (viewFlagsField != null) {
            try {
                int oldFlags = viewFlagsField.getInt(view);
                // Clears the visibility bits before applying the new ones.
                int mask = 12;
                // Example: old 15 (0b1111) with flags 4 gives 15 & ~12 = 3, then 3 | 4 = 7.
                int newFlags = oldFlags & ~mask | flags;
                viewFlagsField.setInt(view, newFlags);
            } catch (IllegalAccessException e) {
            }

        }
    }

    /**
     * Turns an expected element count into a hash-map capacity for a 0.75 load factor. Negative
     * input is returned unchanged, and 0–2 just add one.
     */
    public static final int growCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        } else if (expectedSize < 3) {
            return expectedSize + 1;
        } else {
            // Examples: 3 gives 3/0.75+1 = 5, and 12 gives 17. From 2^30 upward the result is
            // capped at Integer.MAX_VALUE.
            return expectedSize < 1073741824 ? (int) ((float) expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
        }
    }

    /**
     * Produces "<class name>@<decimal hashCode>".
     */
    public static final String describeObject(Object value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Class clazz = value.getClass();
        return ClassNames.getName(TypeReflection.kotlinClassOf(clazz)) + "@" + Integer.valueOf(value.hashCode());
    }

    /**
     * Returns an immutable single-entry map holding only the entry the iterator yields first. An
     * empty map makes next() throw NoSuchElementException.
     */
    public static final Map firstEntryAsMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();

        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singleton, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singleton;
    }

    /**
     * Mode 1 locks on initialization, 2 uses safe publication and 3 has no synchronization. Any
     * other value throws GatekeeperCache(1).
     */
    public static final Lazy createLazy(int mode, UnitCallback initializer) {
        EnumChecks.requireValue(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        switch (mode) {
            case 1:
                return (Lazy) (new SynchronizedLazy(initializer));
            case 2:
                return (Lazy) (new SafePublicationLazy(initializer));
            case 3:
                return (Lazy) (new UnsafeLazy(initializer));
            default:
                throw new GatekeeperCache(1);
        }
    }

    /**
     * The resulting singleton map is immutable.
     */
    public static final Map pairToMap(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map map = Collections.singletonMap(pair.first, pair.second);
        Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
        return map;
    }

    /**
     * The declaration fills a fresh ObservableSource created with false. The same instance is
     * returned after the callback runs.
     */
    public static ObservableSource buildModule(Function1 moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        ObservableSource module = new ObservableSource(false);
        moduleDeclaration.invoke(module);
        return module;
    }

    /**
     * Same result as createLazy with mode 1.
     */
    public static final Lazy newLazy(UnitCallback initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        Lazy lazy = (Lazy) (new SynchronizedLazy(initializer));
        return lazy;
    }

    /**
     * The cache always lives in the app's cache directory.
     */
    public static final DiskCache createDiskCache(CacheKey key, Context context, DiskCache.Factory factory) {
        Bitmap.Config[] bitmapConfigArray = BitmapConfigs.configs;

        File file = context.getCacheDir();
        // The mkdirs result is ignored, so an existing directory and a failed creation are treated
        // alike.
        file.mkdirs();
        return new FileDiskCache(key, file, factory);
    }
}
