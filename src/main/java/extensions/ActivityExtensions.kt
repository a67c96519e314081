package extensions

import android.app.Activity

/**
 * The page name sent with page events: the activity's class name.
 */
fun Activity.pageName(): String = javaClass.simpleName
