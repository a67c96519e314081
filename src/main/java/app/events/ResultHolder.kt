package app.events

/**
 * Holds an upload result together with an integer code.
 */
class ResultHolder {
    /**
     * Both fields start at zero and SUCCESS; result accepts any type.
     */
    var code: Int = 0
    var result: Any = UploadResult.SUCCESS
}
