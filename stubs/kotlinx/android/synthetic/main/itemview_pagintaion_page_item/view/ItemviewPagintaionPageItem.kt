// Stand-in for kotlin-android-extensions (kotlinx.android.synthetic): the view properties that the app reads, looked up with findViewById.
package kotlinx.android.synthetic.main.itemview_pagintaion_page_item.view

import android.view.View
import android.widget.TextView
import de.quatadex.app.R

val View.pagination_page_item: TextView
    get() = findViewById(R.id.pagination_page_item)!!
