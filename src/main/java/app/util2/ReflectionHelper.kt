/*
 * Wraps reflective class loading, method lookup and invocation so that a failure comes back as
 * null instead of an exception. It also holds attribute id arrays for custom views and a few state
 * and event values. Every reflective method returns null at once when a_2.b(ReflectionHelper) is
 * true. Expected lookup errors are swallowed silently, while any other throwable is passed to
 * a_2.a together with this class before null is returned.
 */
package app.util2

import de.quatadex.app.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import l6.ja_2
import r6.n1_2
import r6.p1_2
import app.crash2.a_2
import vl.u_2
import yl.b_2

object ReflectionHelper : n1_2 {

    fun loadClass(className: String): Class<*>? {
        // Skip the call while this class is flagged as crashing
        if (a_2.b(ReflectionHelper::class.java)) {
            return null
        }

        try {
            // Class.forName also initializes the class, so its static initializers run here. A
            // missing class gives null and is not reported.
            return Class.forName(className)
        } catch (ignored: ClassNotFoundException) {
        } catch (throwable: Throwable) {
            a_2.a(throwable, ReflectionHelper::class.java)
            return null
        }

        return null
    }

    fun getDeclaredMethodSafely(clazz: Class<*>,
                                methodName:String,
                                vararg parameterTypes: Class<*>): Method? {
        if (a_2.b(ReflectionHelper::class.java)) return null

        try {
            return try {
                // getDeclaredMethod finds methods of any visibility declared on clazz itself, but
                // not inherited ones.
                clazz.getDeclaredMethod(methodName, *parameterTypes)
            } catch (ignored: NoSuchMethodException) {
                null
            }
        } catch (throwable: Throwable) {
            a_2.a(throwable, ReflectionHelper::class.java)
        }

        return null
    }

    fun getMethodSafely(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (a_2.b(ReflectionHelper::class.java)) return null

        try {
            return try {
                // getMethod finds only public methods, including inherited ones.
                clazz.getMethod(methodName, *parameterTypes)
            } catch (ignored: NoSuchMethodException) {
                null
            }

        } catch (throwable: Throwable) {
            a_2.a(throwable, ReflectionHelper::class.java)
        }

        return null
    }

    fun invokeMethodSafely(clazz: Class<*>,
                           method: Method,
                           obj: Any?, vararg args: Any?): Any? {
        if (a_2.b(ReflectionHelper::class.java)) return null

        try {
            return try {
                // clazz.cast throws ClassCastException when obj is not an instance of clazz; that
                // reaches the outer catch and is reported. A null obj is passed through, which is
                // what a static method needs.
                val castedObj = if (obj != null) clazz.cast(obj) else null

                // An exception thrown inside the invoked method arrives as
                // InvocationTargetException and is dropped without a report.
                method.invoke(castedObj, *args)
            } catch (ignoredIAE: IllegalAccessException) {
                null
            } catch (ignoredITE: InvocationTargetException) {
                null
            }
        } catch (throwable: Throwable) {
            a_2.a(throwable, ReflectionHelper::class.java)
        }

        return null
    }

    /**
     * Attribute id arrays for custom views. A value read with one of these arrays is addressed by
     * its position in the array, so the order of entries matters.
     */
    val TOOLBAR_ATTRS = intArrayOf(R.attr.backBtnIcon, R.attr.backBtnIconColor,
            R.attr.bgColor, R.attr.rightActionText, R.attr.textColor, R.attr.titleText)
    val HTML_ATTRS = intArrayOf(R.attr.html)
    val MATERIAL_BUTTON_ATTRS = intArrayOf(
        android.R.attr.background,
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        android.R.attr.checkable,
        com.exponea.sdk.R.attr.backgroundTint,
        com.exponea.sdk.R.attr.backgroundTintMode,
        com.exponea.sdk.R.attr.cornerRadius,
        com.exponea.sdk.R.attr.elevation,
        com.exponea.sdk.R.attr.icon,
        com.exponea.sdk.R.attr.iconGravity,
        com.exponea.sdk.R.attr.iconPadding,
        com.exponea.sdk.R.attr.iconSize,
        com.exponea.sdk.R.attr.iconTint,
        com.exponea.sdk.R.attr.iconTintMode,
        com.exponea.sdk.R.attr.rippleColor,
        com.exponea.sdk.R.attr.shapeAppearance,
        com.exponea.sdk.R.attr.shapeAppearanceOverlay,
        com.exponea.sdk.R.attr.strokeColor,
        com.exponea.sdk.R.attr.strokeWidth
    )

    val PROGRESS_ATTRS = intArrayOf(
        com.exponea.sdk.R.attr.cornerRadius,
        R.attr.progress,
        R.attr.progressBackgroundColor,
        R.attr.progressColor
    )

    /**
     * State values created from their names, followed by events that wrap the locked and unlocked
     * states.
     */
    val unlockFailState = u_2("UNLOCK_FAIL")
    val lockedState = u_2("LOCKED")
    val unlockedState = u_2("UNLOCKED")
    val lockedEvent = b_2(lockedState)
    val unlockedEvent = b_2(unlockedState)

    override fun a(): Any {
        // Touches p1_2 so that it is initialized before the value is read
        p1_2.b
        return ja_2.r.a().G().toInt()
    }
}
