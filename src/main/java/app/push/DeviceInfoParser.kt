/*
 * Builds a Device from a SimpleInfo and a JSON spec body: the array stored under the device's
 * model becomes its spec list, and then SimpleInfo converts itself.
 */
package app.push

import com.mellalia.purihome.model.net.Device
import com.mellalia.purihome.model.net.SimpleInfo
import okhttp3.ResponseBody
import org.json.JSONObject

object DeviceInfoParser {

    fun parseDevice(simpleInfo: SimpleInfo, body: ResponseBody): Device {
        val jsonObject = JSONObject(body.string())
        // No array under the model leaves the spec list empty.
        val jsonArray = jsonObject.optJSONArray(simpleInfo.deviceModel)
        val specs = ArrayList<String>()
        if (jsonArray != null) {
            val len = jsonArray.length()
            for (i in 0 until len) {
                specs.add(jsonArray.optString(i))
            }
        }

        simpleInfo.specList = specs

        return simpleInfo.toDevice()
    }
}
