// Several helpers below work directly with kotlin and kotlinx.coroutines internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import app.cart.tracking.CarSummary
import app.crash2.CrashGuard
import app.cursors.ItemDocumentBinding
import app.expandablecard.ExpandableInfoCardUiModel
import app.expandablecard.ExpandableInfoCardView
import cart.ui.CartItemMenuUiModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import config.Container
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.car.Car
import dialog.NegativeClickListener
import dialog.NoOpClickListener
import dialog.PositiveClickListener
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.createFailure
import kotlin.internal.IMPLEMENTATIONS
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import pdf.PdfUrlMetadata
import provider.ValueProvider
import text.TextSpan
import values.ProviderHolder
import values.ValueTransformer

object UiUtils : ValueProvider, ValueTransformer {
    fun findMatchingValue(value: Int): Int {
        // Maps 0..2 to 1..3; anything else gives 1, e.g. 2 -> 3, 5 -> 1, -1 -> 1.
        return intArrayOf(1, 2, 3).firstOrNull { it - 1 == value } ?: 1 // default is 1
    }

    fun populatePdfList(
        containerLayout: ViewGroup,
        itemList: List<ExpandableInfoCardUiModel>,
        onPdfClickListener: (PdfUrlMetadata) -> Unit
    ) {
        // Clearing first lets the list be repopulated without duplicating cards.
        containerLayout.removeAllViews()
        itemList.forEach { info ->
            val expandableCard = ExpandableInfoCardView(containerLayout.context)
            val inflater = LayoutInflater.from(expandableCard.binding.root.context)
            val linearLayout = expandableCard.binding.pdfContainer
            linearLayout.removeAllViews()
            info.pdfUrlList.forEach { metadata ->
                val pdfBinding = ItemDocumentBinding.inflate(inflater, linearLayout)
                pdfBinding.txtTitle.text = metadata.title
                // The url is stored under TAG_PDF_URL_METADATA so it can be read back from the
                // clicked row.
                pdfBinding.layoutContainer.setTag(R.id.TAG_PDF_URL_METADATA, metadata.url)
                pdfBinding.layoutContainer.isClickable = true
                pdfBinding.layoutContainer.isFocusable = true
                pdfBinding.layoutContainer.setOnClickListener {
                    onPdfClickListener(metadata)
                }
                linearLayout.addView(pdfBinding.layoutContainer)
            }

            // Binding happens after the PDF rows are added to the card's container.
            expandableCard.binding.bind(info)
            containerLayout.addView(expandableCard)
        }
    }

    fun showPopupMenu(
        anchorView: View,
        items: List<CartItemMenuUiModel>,
        onItemMenuClickListener: (CartItemMenuUiModel) -> Unit
    ) {
        val popup = PopupMenu(anchorView.context, anchorView)
        items.forEach { cartItemMenuUiModel ->
            popup.menu.add(1, cartItemMenuUiModel.menuItem.id, 1, cartItemMenuUiModel.text)
        }
        val listener = PopupMenu.OnMenuItemClickListener { menuItem ->
            val menuUiModel = items.find { cartItemMenuUiModel ->
                cartItemMenuUiModel.menuItem.id == menuItem.itemId
            }
            // An id with no matching item is ignored but still counted as handled.
            menuUiModel?.let {
                onItemMenuClickListener(menuUiModel)
            }
            true
        }
        popup.setOnMenuItemClickListener(listener)
        popup.show()
    }

    fun showAlertDialog(
        context: Context,
        title: String?,
        message: String,
        positiveBtnTxt: String? = null,
        positiveBtnClickListener: (() -> Unit)? = null,
        negativeBtnTxt: String? = null,
        negativeBtnClickListener: (() -> Unit)? = null,
        neutralButtonText: String? = null,
    ) {
        MaterialAlertDialogBuilder(context).apply {
            setTitle(title)
            setMessage(message)
            // A button is only added when its text is non-empty, so a callback without text never
            // runs.
            if (!positiveBtnTxt.isNullOrEmpty()) {
                setPositiveButton(positiveBtnTxt, PositiveClickListener(positiveBtnClickListener))
            }
            if (!negativeBtnTxt.isNullOrEmpty()) {
                setNegativeButton(
                    negativeBtnTxt,
                    NegativeClickListener(negativeBtnClickListener)
                )
            }
            if (!neutralButtonText.isNullOrEmpty()) {
                // The neutral button only closes the dialog.
                setNeutralButton(neutralButtonText, NoOpClickListener)
            }
            // Cancelable only when no callback is set, so back or an outside tap cannot skip a
            // callback.
            setCancelable(positiveBtnClickListener == null && negativeBtnClickListener == null)
            show()
        }
    }

    fun showErrorDialog(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButtonText: Int,
        positiveButtonClick: (() -> Unit)?,
        @StringRes negativeButtonText: Int?,
        negativeButtonClick: (() -> Unit)?
    ) {
        val titleText = context.getString(title)
        val messageText = context.getString(message)
        val positive = context.getString(positiveButtonText)
        // A null negative text means the dialog gets no negative button.
        val negative = negativeButtonText?.let { context.getString(it) }

        showAlertDialog(
            context,
            titleText,
            messageText,
            positive,
            positiveButtonClick,
            negative,
            negativeButtonClick
        )
    }

    fun showGenericError(
        context: Context,
        @StringRes message: Int,
        positiveButtonClick: (() -> Unit)?
    ) {
        // Only an OK button is shown. The dialog is cancelable exactly when positiveButtonClick is
        // null.
        showErrorDialog(
            context = context,
            title = R.string.error_generic_dialog_title,
            message = message,
            positiveButtonText = R.string.dialog_button_ok,
            positiveButtonClick = positiveButtonClick,
            negativeButtonText = null,
            negativeButtonClick = null
        )
    }

    fun ByteArray.toHexString(): String {
        val sb = StringBuffer()
        // Two lowercase hex digits per byte, with negatives shown unsigned, e.g. [10, -1] ->
        // "0aff".
        for (b in this) sb.append(String.format("%02x", b))
        return sb.toString()
    }

    fun CoroutineScope.cancelScope() {
        // A scope without a Job cannot be cancelled, so this throws IllegalStateException.
        coroutineContext[Job]?.cancel()
            ?: error("Scope cannot be cancelled because it does not have a job: $this")
    }

    /**
     * Zero and negative values throw IllegalArgumentException.
     */
    inline fun checkParallelismLevel(parallelism: Int) { require(parallelism > 0) { "Expected positive parallelism level, but got $parallelism" } }

    suspend fun <R> runWithContinuation(block: suspend CoroutineScope.() -> R): R =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutine = ScopeCoroutine(continuation.context, continuation)
            // The block starts undispatched in the caller's context. A value is returned directly
            // when it finishes without suspending.
            coroutine.startUndispatchedOrReturn(coroutine, block)
        }

    fun getRootDecorView(activity: Activity?): View? {
        // Returns null without touching the window while CrashGuard reports this class as guarded.
        if (CrashGuard.isGuarded(UiUtils::class.java)) return null
        if (activity == null) return null
        return try {
            val decorView = activity.window?.decorView
            decorView?.rootView
        } catch (ex: Exception) {
            null
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, UiUtils::class.java)
            null
        }
    }

    fun isEmulator(): Boolean {
        // Any single match returns true. && binds tighter than ||, so brand and device must both
        // start with "generic".
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT)
    }

    // Turns an exceptionally completed state back into a failed result value.
    fun unwrapValue(value: Any?): Any? = when (value) {
        is CompletedExceptionally -> createFailure(value.cause)
        else -> value
    }

    fun Throwable.stackTraceToString(): String {
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        printStackTrace(printWriter)
        // Flushing first makes all buffered output reach the StringWriter before it is read.
        printWriter.flush()
        return writer.toString()
    }

    // Converts a result into a completion state, keeping the cancellation handler on success.
    fun <T> Result<T>.runCatchingWith(onCancellation: ((cause: Throwable) -> Unit)?): Any? {
        val exception = exceptionOrNull()
        return if (exception == null) {
            val value = getOrNull()
            if (onCancellation != null) CompletedWithCancellation(value, onCancellation) else value
        } else {
            CompletedExceptionally(exception)
        }
    }

    override fun provide(): Any {
        val provider = ProviderHolder.provider
        // toInt keeps only the low 32 bits of the long.
        return Container.supplier.get().readLong().toInt()
    }

    // Little-endian unsigned 16-bit value.
    fun readUnsignedShort(bytes: ByteArray, offset: Int): Int {
        val next = offset + 1
        // Masking with 255 drops sign extension. Bytes [0x34, 0x12] give 0x1234 = 4660. offset + 1
        // must be in range.
        val low = bytes[offset].toInt() and 255
        return low or ((bytes[next].toInt() and 255) shl 8)
    }

    fun readUnsignedInt(bytes: ByteArray, offset: Int): Long {
        // Reads offset..offset + 3. shl 16 can make the Int negative, and the mask restores it,
        // e.g. four 0xFF bytes -> 4294967295.
        return (readUnsignedShort(bytes, offset) or (readUnsignedShort(bytes, offset + 2) shl 16)).toLong() and 4294967295L
    }

    fun newCoroutineScope(coroutineContext: CoroutineContext): CoroutineScope =
        ContextScope(if (coroutineContext[Job] != null) coroutineContext else
        coroutineContext + Job())

    fun addSuppressedException(throwable: Throwable, exception: Throwable) {
        // Adding a throwable as its own suppressed exception throws, so that case is skipped.
        if (throwable !== exception) {
            IMPLEMENTATIONS.addSuppressed(throwable, exception)
        }
    }

    fun checkArgument(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            // A null errorMessage yields the text "null".
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    fun checkNonNegative(value: Int): Int {
        // Zero is accepted.
        if (value >= 0) {
            return value
        }
        throw IllegalArgumentException()
    }

    fun checkNonNegative(value: Int, message: String): Int {
        if (value >= 0) {
            return value
        }
        throw IllegalArgumentException(message)
    }

    fun requireNonNullValue(reference: Any?, errorMessage: Any?): Any {
        if (reference != null) {
            return reference
        }
        throw NullPointerException(errorMessage.toString())
    }

    fun checkState(expression: Boolean, message: String) {
        if (!expression) {
            throw IllegalStateException(message)
        }
    }

    fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher {
        return ExecutorCoroutineDispatcherImpl(executor)
    }

    fun Car?.toCarInfo() : CarSummary? =
        this?.let { CarSummary(id, manufacturer?.name.orEmpty(), manufacturerModel?.title.orEmpty(), titleFormatted) }

    fun String.createTextSpan(): TextSpan = TextSpan(this)

    override fun transform(value: Int): Int {
        // Identity: every value is returned unchanged.
        return value
    }

}
