package app.ui.selection

import android.view.ViewGroup
import app.support.Product
import tn.a
import tn.l

/**
 * Creates view holders for SelectionAdapter and chooses their view types.
 */
abstract class ItemViewFactory {

    abstract fun createTextItem(text : String, event : Boolean) : a<*>
    abstract fun createSectionItem(trackingSequenceId : Int, sectionName : String?, destinationPageType : String, actionName : String, destinationPageInformation : Array<String>?) : l<Nothing>
    abstract fun createProductItem(trackingSequenceId : Int, item : Product, actionName : String, hideRatingCount : Boolean) : a<*>
    /**
     * Every item gets view type 0 unless overridden; returned types must match what
     * createViewHolder accepts.
     */
    open fun getItemViewType2(item: Any?) : Int = 0
    abstract fun createViewHolder(parent: ViewGroup, viewType: Int) : ItemViewHolder<*>
    abstract fun bindViewHolder(viewType: Int, id: Int, actionName : String?, source: String, sourceInformation : String, destinationPageInformation : Array<String>?)
}
