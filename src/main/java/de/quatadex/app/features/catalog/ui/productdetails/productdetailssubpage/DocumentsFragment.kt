/*
 * Lists a product's documents and opens a document's URL in an external viewer when it is tapped.
 * The Product comes from the "productParcel" argument, and its document list feeds a
 * SelectionAdapter wrapping DocumentListAdapter. That adapter reports clicks back to this fragment
 * as its ItemClickListener. Each resume reports the screen to both trackers.
 */
package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product
import de.quatadex.app.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_documents.*
import app.productcard.DocumentListAdapter
import app.ui.selection.ItemClickListener
import app.ui.selection.SelectionAdapter

class DocumentsFragment : BaseFragment(R.layout.fragment_documents), ItemClickListener<Product.Document> {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument makes error() throw IllegalStateException.
        val product = arguments?.getParcelable<Product>("productParcel")
            ?: error("No Oe-Numbers Argument passed!")
        // With no documents the list gets no layout manager, divider or adapter, so nothing is
        // drawn.
        if (product.documents.isEmpty()) return
        val documents: RecyclerView = documents_recyclerview

        documents.layoutManager = LinearLayoutManager(requireContext())

        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        ).apply {
            // The !! throws NullPointerException if the drawable cannot be resolved.
            setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.dividerdrawable_w_padding
                )!!
            )
        }

        documents.addItemDecoration(
            dividerItemDecoration
        )

        val documentsAdapter: SelectionAdapter<Product.Document> = SelectionAdapter(DocumentListAdapter(), this@DocumentsFragment)
        documentsAdapter.submitList(product.documents)
        documents.adapter = documentsAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page records another view.
        firebaseTracker.trackScreen(
            "pageType_productDocuments",
            requireActivity()
        )
        adjustTracker.trackPageView("pageType_productDocuments")
    }

    override fun onItemClicked(item: Product.Document, selected: Boolean, itemView: View, position: Int) {
        // Only a click reported with selected false opens the link; a null url does nothing.
        if (!selected) {
            item.url
                ?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }
}
