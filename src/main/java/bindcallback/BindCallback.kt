package bindcallback

/** Result of binding the phone to a device's Wi-Fi access point; delivered on the main thread. */
interface BindCallback {
    fun onComplete()

    fun onFailure(errorCode: BindError)
}
