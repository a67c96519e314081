/*
 * Plain enum with three constants and no fields or logic.
 */
package app.util3

enum class Severity {
    WARNING,
    ERROR,
    HIDDEN
}
