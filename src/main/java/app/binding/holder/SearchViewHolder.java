/*
 * Keeps only the SearchView reference. The toolbar and frame layout passed to the constructor are
 * accepted but not stored.
 */
package app.binding.holder;

import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.MaterialToolbar;

public final class SearchViewHolder {
    public final SearchView searchView;

    public SearchViewHolder(MaterialToolbar materialToolbar, FrameLayout frameLayout, SearchView searchView2) {
        this.searchView = searchView2;
    }
}
