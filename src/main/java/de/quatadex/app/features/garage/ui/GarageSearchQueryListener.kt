/*
 * Answers both query submission and text changes with true, marking each event handled without
 * further action.
 */
package de.quatadex.app.features.garage.ui

import androidx.appcompat.widget.SearchView

class GarageSearchQueryListener : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        return true
    }
}
