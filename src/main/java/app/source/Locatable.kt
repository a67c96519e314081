package app.source

/**
 * Represents declaration that could be described in terms of origin i.e:
 * path, line, column.
 */
interface Locatable {
    /**
     * May be null, so callers must handle a declaration with no origin.
     */
    val location: SourceLocation?
}
