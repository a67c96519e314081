package de.quatadex.app.features.garage.ui

import androidx.appcompat.widget.SearchView

/**
 * Both callbacks return true and have no other effect.
 */
class GarageSearchQueryListener : SearchView.l_2 {

    override fun a(query: String?): Boolean {
        return true
    }

    override fun b(newText: String?): Boolean {
        return true
    }
}
