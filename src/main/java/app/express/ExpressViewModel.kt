/*
 * Fetches tracking for a carrier and tracking number, publishes the result through expressResult,
 * and switches the shared loader flag around the request. If either input is null or empty,
 * nothing is started. When the server returns no tracking points, one placeholder point is added:
 * a localized message containing the cached DM phone, stamped with the current time. On success,
 * observers therefore never get a null or empty list.
 */
package app.express

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account5.AccountCache
import app.api.ApiClient
import app.base3.BaseViewModel
import app.extensions.launchCatching
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.ExpressInfo
import com.mellalia.purihome.model.net.TimePoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ExpressViewModel(application: Application) : BaseViewModel(application) {
    private val expressLiveData: MutableLiveData<ExpressInfo> = MutableLiveData<ExpressInfo>()
    val expressResult: LiveData<ExpressInfo> = expressLiveData

    fun queryExpress(expressCompany: String?, expressNumber: String?) {
        if (!TextUtils.isEmpty(expressCompany) && !TextUtils.isEmpty(expressNumber)) {
            // The !! assertions are sound because TextUtils.isEmpty returns true for null.
            launchQuery(expressCompany!!, expressNumber!!)
        }
    }

    private fun launchQuery(expressCompany: String, expressNumber: String) {
        // Both the success and error callbacks clear the loader, so it does not stay on after a
        // failed request.
        loader.setTrue()
        viewModelScope.launchCatching(
                {
                    val expressInfo = ApiClient.orderApi().getExpressInfo(expressCompany, expressNumber)
                    //服务器返回的没有显示详情的数据
                    val currentList = expressInfo.list
                    if (currentList == null || currentList.isEmpty()) {
                        val list: MutableList<TimePoint> = ArrayList<TimePoint>()
                        val desc = appContext.getString(R.string.no_express_detail, AccountCache.getDmPhone())
                        // Minute precision, formatted in the device's default time zone and
                        // locale.
                        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                        val time = df.format(Date(System.currentTimeMillis()))
                        list.add(TimePoint(desc, time, true))
                        expressInfo.list = (list)
                    }
                    expressLiveData.postValue(expressInfo)
                    loader.setFalse()
                },
                {
                    loader.setFalse()
                }
        )
    }
}
