// Stand-in for Koin's ParametersHolder under its obfuscated name.
package mn

typealias a_2 = org.koin.core.parameter.ParametersHolder
