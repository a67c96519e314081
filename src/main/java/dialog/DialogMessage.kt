package dialog

/** Title and (HTML) message of a dialog the main screen shows. */
data class DialogMessage(val title: String, val message: String)
