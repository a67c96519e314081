/*
 * A serializable line and column pair compared by value. NO_POSITION, holding -1 and -1, marks an
 * unknown position.
 */
package app.source

import java.io.Serializable

class SourcePosition(private val line: Int, private val column: Int) : Serializable {
    companion object {
        val NO_POSITION: SourcePosition = SourcePosition(-1, -1)
    }

    override fun toString(): String = "Position(line=$line, column=$column)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SourcePosition) return false

        if (line != other.line) return false
        if (column != other.column) return false

        return true
    }

    override fun hashCode(): Int {
        var result = line
        result = 31 * result + column
        return result
    }
}
