package app.viewaction

/**
 * Marker for every screen that view actions are handed to; each action type names the handler
 * interface it needs.
 */
interface BaseView
