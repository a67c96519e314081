package app.events

/**
 * Enum class for different reasons of flushing the events to the server.
 */
enum class FlushReason {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes any stored ordinal.
     */
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT,
}
