package util

/**
 * Runs both steps; the condition picks the order: when true the second step runs first
 * (a change is reported while its tracker is still on), else the first step runs first.
 */
internal inline fun runEither(secondFirst: Boolean, first: () -> Unit, second: () -> Unit) {
    if (secondFirst) {
        second()
        first()
    } else {
        first()
        second()
    }
}
