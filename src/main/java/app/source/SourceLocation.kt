/*
 * Pairs a file path with a line and column position in that file.
 */
package app.source

interface SourceLocation {
    val filePath: String
    val position: SourcePosition
}
