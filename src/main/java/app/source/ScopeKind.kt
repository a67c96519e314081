package app.source

/**
 * The kind of scope: a package or a classifier.
 */
enum class ScopeKind {
    /**
     * Passed to ScopeRecorder.record with the scope's fully qualified name.
     */
    PACKAGE, CLASSIFIER
}
