package app.source

/**
 * Records a name used in a scope at a position in a file.
 */
interface ScopeRecorder {
    fun record(
        filePath: String,
        position: SourcePosition,
        scopeFqName: String,
        scopeKind: ScopeKind,
        name: String
    )

    /**
     * `true` if this [ScopeRecorder] requires a [SourcePosition] otherwise `false`
     */
    val requiresPosition: Boolean

    /**
     * Drops every record and needs no position, so callers can skip computing one.
     */
    object NoOpRecorder : ScopeRecorder {
        override fun record(
            filePath: String,
            position: SourcePosition,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
        ) {
            // do nothing
        }

        override val requiresPosition: Boolean
            get() = false
    }
}
