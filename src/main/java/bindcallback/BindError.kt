package bindcallback

enum class BindError {
    /** The access point was not found or not joined within the timeout. */
    TIMEOUT,

    /** The system refused the request (e.g. a permission is missing). */
    REQUEST_FAILED,

    /** Before Android 10 the app cannot join a network itself; the phone is on another network. */
    NOT_CONNECTED,
}
