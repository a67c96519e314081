package appsupport

// Extension form the domain mappers call. Same as AppUtils.doubleOrZero / intOrZero, whose file
// holds merged library helpers that are not part of the build.
fun Double?.doubleOrZero(): Double = this ?: 0.0

fun Int?.intOrZero(): Int = this ?: 0
