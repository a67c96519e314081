package imageloading

import android.widget.ImageView
import app.network.adapter.withImageWidth
import app.ui.CategoryPathHelper
import images.ImageSource

/** Loads the image in the width its screen needs; an empty url leaves the view empty (its placeholder). */
fun ImageView.loadPlaceholderImage(source: ImageSource) =
    CategoryPathHelper.loadImage(this, source.url.takeIf { it.isNotEmpty() }?.withImageWidth(source.screenSource))
