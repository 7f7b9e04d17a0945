package unbindcallback

enum class UnbindError {
    /** Nothing was bound. */
    NOT_BOUND,

    /** The system refused to release the network request. */
    RELEASE_FAILED,
}
