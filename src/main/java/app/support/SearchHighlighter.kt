package app.support

/** The suggestion list's highlighter; the adapter marks the typed text itself (highlightMatch). */
class SearchHighlighter
