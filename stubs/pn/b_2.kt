// Stand-in for Koin's Scope under its obfuscated name.
package pn

typealias b_2 = org.koin.core.scope.Scope
