/*
 * A ButtonState that also holds an optional progress color.
 */
package xg

class ProgressButtonState : ButtonState() {
    var progressColor: Int? = null
}
