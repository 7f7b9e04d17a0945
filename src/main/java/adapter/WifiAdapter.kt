package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mellalia.purihome.R
import com.mellalia.purihome.model.Wifi

/**
 * The saved networks of the Wi-Fi pop-up. Row 0 opens the location settings (to pick another
 * network); the saved networks follow from row 1.
 */
class WifiAdapter(private val wifiList: List<Wifi>) : BaseAdapter() {

    override fun getCount(): Int = wifiList.size + 1

    override fun getItem(position: Int): Any? = if (position == 0) null else wifiList[position - 1]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as TextView?
            ?: LayoutInflater.from(parent.context).inflate(R.layout.item_wifi, parent, false) as TextView
        view.text = if (position == 0) parent.context.getString(R.string.choose_other_wifi)
        else wifiList[position - 1].ssid
        return view
    }
}
