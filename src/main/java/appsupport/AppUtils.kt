/*
 * Gathers unrelated helpers callable from Kotlin and, through @JvmStatic and @JvmField, from Java.
 * The two instance methods are chained: encodeToBytes first runs normalizeWhitespace, then packs
 * the result into a fixed 128-slot array. Both return null when s4.a_2.b reports true for the
 * instance, or when anything inside throws, after passing the error to s4.a_2.a. The companion
 * holds everything else, such as closing resources, immutable collection copies, a tree walk with
 * entry and exit callbacks, continuation resumption, split file naming, named-call dispatch on an
 * object and keeping a view's background in step with the view.
 */
package appsupport

import android.os.Binder
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.c1_2
import de.quatadex.app.R
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import l6.e5_2
import l6.j_2
import l6.ja_2
import l6.l_2
import l6.p_2
import l6.t_2
import l6.w4_2
import o7.m_2
import ql.h2_2
import ql.n0_2
import ql.z1_2
import ql.z_2
import r6.n1_2
import r6.p1_2
import vl.w_2

/**
 * Implements n1_2; apart from the two text methods, every helper lives in the companion.
 */
class AppUtils : n1_2 {

    /**
     * Returns ja_2.r.a().z() for n1_2.a.
     */
    override fun a(): Any {
        p1_2.b
        return ja_2.r.a().z()
    }

    /**
     * @param input The input text.
     * @return normalized text. In particular, the text is trimmed and white spaces are merged
     * into single space.
     */
    fun normalizeWhitespace(input: String): String? {
        if (s4.a_2.b(this)) return null
        return try {
            var foundNonWhiteSpace = false
            var start = 0
            var end = input.length - 1
            // trims characters up to and including ' ' from both ends
            while (start <= end) {
                // Before the first non-space is found this tests the start character, afterwards
                // the end character; anything up to ' ' counts, so control characters are trimmed
                // too. Example: "  a  b " stops with start 2 and end 5.
                val startChar = input[if (foundNonWhiteSpace) end else start] <= ' '
                if (!foundNonWhiteSpace) {
                    if (startChar) start++
                    else foundNonWhiteSpace = true
                } else if (startChar) end--
                else break
            }
            // Inner runs of \s whitespace collapse to one space, so "a  b" splits into [a, b] and
            // joins as "a b"; empty input gives an empty string.
            TextUtils.join(" ", input.substring(start, end + 1).split(Regex("\\s+")))
        } catch (t: Throwable) {
            s4.a_2.a(t, this)
            null
        }
    }

    /**
     * @param texts The input text.
     * @return encoded text.
     */
    fun encodeToBytes(texts: String): IntArray? {
        if (s4.a_2.b(this)) return null
        return try {
            val result = IntArray(NORMALIZED_LENGTH)
            val normalized = normalizeWhitespace(texts)
            // A null from normalizeWhitespace makes !! throw, which the catch turns into a null
            // result.
            val utf8bytes = normalized!!.toByteArray(Charset.forName("UTF-8"))
            for (i in 0 until NORMALIZED_LENGTH) {
                if (i < utf8bytes.size) {
                    // Masking maps signed bytes to 0..255, so the two UTF-8 bytes of é become 195
                    // and 169; bytes beyond slot 128 are dropped.
                    result[i] = (utf8bytes[i].toInt() and 0xFF)
                } else {
                    // Shorter input is padded with zeros up to the full 128 slots.
                    result[i] = 0
                }
            }
            result
        } catch (t: Throwable) {
            s4.a_2.a(t, this)
            null
        }
    }

    companion object {

        /**
         * Two distinct instances, both created when the companion is first initialized.
         */
        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val SECONDARY_INSTANCE = AppUtils()

        /**
         * Fixed output length of encodeToBytes.
         */
        private const val NORMALIZED_LENGTH = 128

        @JvmStatic
        fun checkRadix(radix: Int): Int {
            // Accepts 2 to 36 inclusive and returns radix unchanged; anything else throws
            // IllegalArgumentException.
            require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
            return radix
        }

        @JvmStatic
        @Throws(IOException::class)
        fun closeSuppressed(closeable: Closeable?, e: Throwable?) {
            // Without a pending error, a failure from close propagates to the caller.
            if (e == null) {
                closeable?.close()
            } else {
                try {
                    closeable?.close()
                } catch (closeException: Throwable) {
                    // With a pending error, a close failure is caught and passed together with e
                    // to h4.f_2.f instead of escaping from here.
                    h4.f_2.f(e, closeException)
                }
            }
        }

        @JvmStatic
        fun createByType(type: Int): pb.a_2 {
          // Type 1 maps to t7.d_2; 0 and every other value map to t7.h_2.
          return when (type) {
              0 -> t7.h_2()
              1 -> t7.d_2()
              else -> t7.h_2()
          }
        }


        @JvmStatic
        fun charsEqualIgnoreCase(a: Char, b: Char, ignoreCase: Boolean): Boolean {
            if (a == b) return true
            if (!ignoreCase) return false
            val aUp: Char = a.uppercaseChar()
            val bUp: Char = b.uppercaseChar()
            // Uppercasing alone can miss pairs whose uppercase forms differ, so the lowercase of
            // each uppercase form is compared as well.
            return aUp == bUp || aUp.lowercaseChar() == bUp.lowercaseChar()
        }

        @JvmStatic
        fun getFacebookMlDir(): File? {
            if (s4.a_2.b(AppUtils::class.java)) return null
            try {
                // A subdirectory of the files directory of y3.y_2.a(), created when it is missing.
                var dir: File? = File(y3.y_2.a().filesDir, "facebook_ml/")
                if (!dir!!.exists()) {
                    dir = if (dir.mkdirs()) {
                        dir
                    } else {
                        // Returns null when mkdirs fails; an exception is passed to s4.a_2.a and
                        // also yields null.
                        null
                    }
                }
                return dir
            } catch (t: Throwable) {
                s4.a_2.a(t, AppUtils::class.java)
            }
            return null
        }

        @JvmStatic
        fun resumeContinuation(
            result: n0_2,
            continuation: Continuation<Any?>,
            walkDetached: Boolean
          ) {
              val value = result.i()
              // A non-null result of result.e(value) selects ag.g_2.e(caughtCancel) as the
              // outcome; otherwise result.f(value) is used.
              val caughtCancel = result.e(value)
              val outcome: Any? = when {
                  caughtCancel != null -> ag.g_2.e(caughtCancel)
                  else -> result.f(value)
              }

              if (walkDetached) {
                            // Throws ClassCastException unless the continuation is a vl.f_2; its u
                            // field is the continuation actually resumed and w is the key handed
                            // to w_2.c.
                            val child = continuation as vl.f_2
                            val base = child.u
                            val priorKey = child.w

                            val baseCtx = base.context
                            val waitPool = w_2.c(baseCtx, priorKey)

                    // When w_2.c returns w_2.a_5, no z_2.d call is made and teardown stays null.
                    val teardown: h2_2? = if (waitPool === w_2.a_5) {
                        null
                    } else {
                        z_2.d(base, baseCtx, waitPool)
                    }

                    try {
                                  child.u.resumeWith(outcome)
                          } finally {
                                  // Being in finally, w_2.a follows the resume even if resumeWith
                                  // throws; it is skipped only when teardown is non-null and y0()
                                  // is false.
                                  if (teardown == null || teardown.y0()) {
                                        w_2.a(baseCtx, waitPool)
                                    }
                          }
          } else {
                            continuation.resumeWith(outcome)
                        }
          }

        @JvmStatic
        fun setBackgroundProgress(view: View, value: Float) {
            val background = view.background
            // Views whose background is not a t7.f_2 are left untouched, here and in
            // applyBackgroundLayout.
            if (background is t7.f_2) {
                background.m(value)
            }
        }

        @JvmStatic
        fun applyBackgroundLayout(view: View) {
            val background = view.background
            if (background is t7.f_2) {
                syncBackgroundSize(view, background)
            }
        }

        @JvmStatic
        fun syncBackgroundSize(view: View, drawable: t7.f_2) {
            val overlay = drawable.c.b
            if (overlay != null && overlay.a) {
                val density = m_2.c(view)
                val state = drawable.c
                // w() runs only when the value from m_2.c(view) differs from the stored one, and
                // only when c.b is non-null with its a flag set.
                if (state.m != density) {
                    state.m = density
                    drawable.w()
                }
            }
        }

        @JvmStatic
        fun unmodifiableListCopy(value: MutableList<Any?>) : List<Any?> {
            return when (value.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(value[0])
                else -> Collections.unmodifiableList(ArrayList(value))
            }
        }

        @JvmStatic
        fun unmodifiableMapCopy(value: MutableMap<Any?, Any?>) : Map<Any?, Any?> {
            return when (value.size) {
                0 -> emptyMap<Any?, Any?>()
                1 -> {
                    val entry = value.entries.first()
                    Collections.singletonMap<Any?, Any?>(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap<Any?,Any?>(LinkedHashMap(value))
            }
        }

        @JvmStatic
        fun traverseTree(visitor: wm.e_2, start: um.m_2) {
            sm.c_2.g(start)
            var current: um.m_2? = start
            var depth = 0
            while (current != null) {
                val parent: um.m_2? = current.c
                // Parent, child count and next sibling are captured before the visit so the walk
                // can recover if the visitor changes the tree.
                val childCount: Int = parent?.i() ?: 0
                val nextSibling: um.m_2? = current.u()
                visitor.b(current, depth)
                if (parent != null && !current.r()) {
                    // the visitor detached the current node
                    if (childCount != parent.i()) {
                        if (nextSibling == null) {
                            depth--
                            current = parent
                            continue
                        }
                        current = nextSibling
                        continue
                    }
                    // Otherwise the node now at index current.r of the parent is used in its
                    // place.
                    current = parent.h(current.r)
                }
                if (current.i() > 0) {
                    current = current.h(0)
                    depth++
                    continue
                }
                // Climbs while there is no next sibling, closing each node with visitor.a; the
                // depth check stops the climb at start.
                while (current.u() == null && depth > 0) {
                    visitor.a(current, depth)
                    current = current.c
                    depth--
                }
                visitor.a(current, depth)
                // The walk ends once start itself is closed, so siblings of start are never
                // visited.
                if (current === start) {
                    break
                }
                current = current.u()
            }
        }

        /**
         * Runs the action; if it throws a SecurityException, runs it again with the calling
         * identity cleared.
         */
        @JvmStatic
        fun callWithClearedIdentity(action: e5_2): Any? {
            return try {
                    action.a()
            } catch (ex: SecurityException) {
                        // The identity is restored in finally even if the retry throws; a second
                        // SecurityException reaches the caller.
                        val originalId = Binder.clearCallingIdentity()
                        try {
                            action.a()
                        } finally {
                                Binder.restoreCallingIdentity(originalId)
                        }
            }
        }

        @JvmStatic
        fun getSplitName(value: File): String {
            if (!value.name.endsWith(".apk")) {
                    throw IllegalArgumentException("Non-apk found in splits directory.")
            }

            // Drops an optional _digits suffix along with the extension: "feature-master_2.apk"
            // becomes "feature-master".
            val bareName = value
                .name
                .replaceFirst(Regex("(_\\d+)?\\.apk"), "")

                    when {
                        // Base master or main yields an empty name; other base names such as
                        // "base-xxhdpi" become "config.xxhdpi".
                        bareName == "base-master" || bareName == "base-main" -> return ""
                        bareName.startsWith("base-") -> return bareName.replace("base-", "config.")
                        else -> {
                            // "feature-xxhdpi" becomes "feature.config.xxhdpi", and
                            // "feature-master" becomes "feature" once ".config.master" is removed.
                            return bareName
                                 .replace("-", ".config.")
                                     .replace(".config.master", "")
                                        .replace(".config.main", "")
                        }
            }
        }


        @JvmStatic
        fun callObjectFunction(
            target: l_2,
            function: p_2,
            context: c0.a_2,
            args: List<p_2?>
        ): p_2 {
                  // Throws ClassCastException unless function is a t_2; its c field is the name
                  // looked up.
                  val functionName = function as t_2
                 val methodName = functionName.c

                   if (target.i(methodName)) {
                            val candidate = target.j(methodName)

                            // A name that target.i accepts must map through target.j to a j_2,
                            // which is then called with context and args; anything else throws
                            // IllegalArgumentException.
                            if (candidate !is j_2) {
                                             throw IllegalArgumentException(
                                                   String.format("%s is not a function", methodName)
                                              )
                                 }

                            return candidate.a(context, args)
                        }

                    if ("hasOwnProperty" == methodName) {
                         // Calls w4_2.h with the name, 1 and args, then returns p_2.j if target.i
                         // accepts context.c(args[0]).g(), otherwise p_2.k.
                         w4_2.h("hasOwnProperty", 1, args)
                                   return if (target.i(context.c(args[0]).g())) p_2.j else p_2.k
                        }

                     // Any other name throws IllegalArgumentException.
                     throw IllegalArgumentException(
                               String.format("Object has no function %s", methodName)
                   )
            }

        @JvmStatic
        fun createEmptyContext(): ql.t_2 {
            return z1_2(null)
        }

        @JvmStatic
        fun isValidMode(mode : Int): Boolean {
            // Only 1 and 2 are valid; 0, negatives and larger values are not.
            return mode == 1 || mode == 2
        }

        /**
         * Character.isWhitespace misses no-break spaces and Character.isSpaceChar misses tabs and
         * line breaks, so the or covers both sets.
         */
        @JvmStatic
        fun isWhitespaceOrSpace(char: Char): Boolean =
            Character.isWhitespace(char) || Character.isSpaceChar(char)

        /**
         * Null maps to 0.0 here and to 0 in intOrZero.
         */
        @JvmStatic
        fun doubleOrZero(valueOrNull: Double?) =
            valueOrNull ?: 0.0

        @JvmStatic
        fun intOrZero(valueOrNull: Int?) =
            valueOrNull ?: 0

        @JvmStatic
        fun setViewModelStoreOwner(view: View, viewModelStoreOwner: c1_2) {
            // Stores the owner as a tag under R.id.view_tree_view_model_store_owner, replacing any
            // tag already set for that id.
            view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner)
        }


    }

}
