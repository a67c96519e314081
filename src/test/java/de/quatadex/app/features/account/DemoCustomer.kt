package de.quatadex.app.features.account

/** The demo customer the stand-in shop server seeds (stubs/shopserver/catalogue.json). */
const val DEMO_EMAIL = "max.mustermann@example.com"
const val DEMO_PASSWORD = "Passwort1!"
