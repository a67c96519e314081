package decoration

/**
 * Space between the rows of a list, in dp.
 */
sealed class ItemSpacing(val dp: Int) {
    class Vertical(dp: Int) : ItemSpacing(dp)
}
