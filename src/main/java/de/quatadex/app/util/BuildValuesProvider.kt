package de.quatadex.app.util

/**
 * The build values the application class gives its screens (App implements it): getSelectedId() is the
 * app version, isSelected() whether this is a production build, getLabel() the version with its build number.
 */
typealias BuildValuesProvider = app.common.ui.GarageActions

/** The app version (versionName). */
fun BuildValuesProvider.getAppVersion(): String = getSelectedId()
