package app.push

import com.mellalia.purihome.model.Push

/** Acts on a push the user opened. */
interface PushHandler {
    fun dispatch(push: Push)
}
