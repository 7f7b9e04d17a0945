package unbindcallback

/** Result of releasing the device access point binding; delivered on the main thread. */
interface UnbindCallback {
    fun onComplete()

    fun onFailure(errorCode: UnbindError)
}
