/*
 * A static entry point for view operations used by transitions. The implementation is chosen once,
 * when the class is first loaded: ViewUtilsApi29 on SDK 29 and later, otherwise ViewUtilsImpl.
 * Every static method delegates to that instance, and TRANSLATION_ALPHA lets property animations
 * read and write the transition alpha through the same delegates.
 */
package app.view2;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public final class ViewUtils {
    public static final Property<View, Float> TRANSLATION_ALPHA;

    /**
     * Public and not final, so assigning it changes the behaviour of every static method in this
     * class.
     */
    public static ViewUtilsImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new ViewUtilsImpl();
        }
        // The getter and setter go through the static helpers, so animating this property follows
        // whichever implementation was chosen.
        TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public Float get(View view) {
                return getTransitionAlpha(view);
            }

            @Override
            public void set(View view, Float alpha) {
                setTransitionAlpha(view, alpha);
            }
        };
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View object) {
                return androidx.core.view.ViewCompat.getClipBounds(object);
            }

            @Override
            public void set(View view, Rect clipBounds) {
                androidx.core.view.ViewCompat.setClipBounds(view, clipBounds);
            }
        };
    }

    public static float getTransitionAlpha(View view) {
        return impl.getTransitionAlpha(view);
    }

    /**
     * Coordinates are passed on unchanged, in left, top, right, bottom order.
     */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionAlpha(View view, float alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }
}
