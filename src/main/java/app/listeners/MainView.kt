package app.listeners

import app.inject.ErrorHandler

/**
 * Adds no members and only combines ErrorHandler with ah.a_2.
 */
interface MainView : ErrorHandler, ah.a_2
