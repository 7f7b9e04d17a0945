package app.mqtt

//Здесь можно добавить еще колбеков по мере необходимости
open interface MqttListener {
    /**
     * Every callback defaults to a no-op, so implementers override only what they need.
     */
    fun onMessage(topic: String, byteArray: ByteArray) {}

    /**
     * На потерю связи
     *
     */
    fun onConnectionLost() {

    }
    open fun onFailure(error: String?) {}

    /**
     * Коннект
     *
     */
    fun onConnected() {}

}
