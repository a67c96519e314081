package main

/** The bottom navigation tabs of MainActivity, as MainActivity names them. */
typealias NavItem = app.listeners.MainNavItem
