package app.events

/**
 * Enum class for different results of uploading events/requests to the server.
 */
enum class UploadResult {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes any stored ordinal.
     */
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR,
}
