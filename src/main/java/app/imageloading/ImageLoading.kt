package app.imageloading

import android.widget.ImageView
import app.ui.CategoryPathHelper

/** Shows the image at [url] in this view (see [CategoryPathHelper.loadImage]). */
fun ImageView.loadImage(url: String?) = CategoryPathHelper.loadImage(this, url)
