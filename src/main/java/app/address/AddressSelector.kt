/*
 * Drives a three-level province, city and county picker: a ViewPager of three RecyclerView pages
 * with a tab row above it, all built once when the object is created. Picking an item stores its
 * index, refills the next level's list in place, re-adds only the pages that can now be reached,
 * and jumps to the next tab. When a level has nothing below it, or a county is picked,
 * finishSelection turns the three indices back into objects, hands them to the AddressPicker and
 * then fires the close listener. restoreSelection replays the same item handlers with a null view,
 * so a saved choice is shown without finishing.
 */
package app.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.region.AddressPagerAdapter
import app.region.CityAdapter
import app.region.ProvinceAdapter
import app.region.TextAdapter
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.City
import com.mellalia.purihome.model.net.Province
import app.address.AddressPicker
import app.listener.OnItemClickListener

class AddressSelector(private val mContext: Context) {
    companion object Utils {
        /**
         * Treats null the same as an empty list, so nullable lists such as a province's city list
         * can be passed without a check.
         */
        fun isNotEmpty(list: List<*>?) = list?.isNotEmpty() ?: false
    }

    /**
     * 选中的省， 市， 区索引
     */
    private var provinceIndex = -1
    /**
     * Like provinceIndex, -1 means nothing is picked at that level; finishSelection maps -1 to
     * null, a new province resets both lower indices to -1, and a new city resets only the county
     * index.
     */
    private var cityIndex = -1
    private var countyIndex = -1

    /**
     * 正当前tab
     */
    private var currentTab = 0

    /**
     * 根布局
     */
    private var rootView: View? = null
    private var provinceTab: TextView? = null
    private var cityTab: TextView? = null
    private var cityLine: View? = null
    private var countyTab: TextView? = null
    private var countyLine: View? = null
    private var viewPager: ViewPager? = null
    private var closeView: ImageView? = null
    /**
     * Holds only the pages the user may reach: page 0 at start, pages 0-1 after a province with
     * cities, and pages 0-2 after a city with counties.
     */
    private lateinit var pagerAdapter: AddressPagerAdapter
    private lateinit var provinceAdapter: ProvinceAdapter
    private lateinit var cityAdapter: CityAdapter
    private lateinit var countyAdapter: TextAdapter

    interface OnDialogCloseListener {
        fun onClose()
    }

    private var closeListener: OnDialogCloseListener? = null
    private var selectedListener: AddressPicker? = null


    /**
     * recyclerview 加载的数据
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Fixed order: index 0 is provinces, 1 is cities and 2 is counties, matching the tab indices
     * passed to selectTab.
     */
    private val pagerViews = ArrayList<RecyclerView>()
    /**
     * These three lists are handed to the adapters once and afterwards only cleared and refilled,
     * never reassigned, so the adapters always hold the current list objects.
     */
    private val provinceData = ArrayList<Province>()
    private val cityData = ArrayList<City>()
    private val countyData = ArrayList<String>()

    /**
     * 地址选择回调
     */
    private val provinceItemSelectedListener = OnItemClickListener { view, position, data -> onProvinceSelected(view, position, data as Province) }
    /**
     * Each listener casts the item to its level's type; restoreSelection calls them directly with
     * a null view, which the handlers treat as not being a tap, so they never finish the
     * selection.
     */
    private val cityItemSelectedListener = OnItemClickListener { view, position, data -> onCitySelected(view, position, data as City) }
    private val countyItemSelectedListener = OnItemClickListener { view, position, data -> onCountySelected(view, position, data as String) }

    /**
     * tab 点击切换
     */
    private val onProvinceTabClick = View.OnClickListener { onProvinceTabClick(it) }
    private val onCityTabClick = View.OnClickListener { onCityTabClick(it) }
    private val onCountyTabClick = View.OnClickListener { onCountyTabClick(it) }
    private val onCloseClick = View.OnClickListener { onCloseClick(it) }

    /**
     * Runs after every property initializer above it, so the lists and listeners already exist
     * when initViews wires them up.
     */
    init {
        initViews()
    }

    private fun onProvinceTabClick(view: View?) {
        selectTab(0)
    }

    private fun onCityTabClick(view: View?) {
        selectTab(1)
    }

    private fun onCountyTabClick(view: View?) {
        selectTab(2)
    }

    private fun onCloseClick(view: View?) {
        closeListener?.onClose()
    }

    /**
     * 创建详层，注意不要频繁创建
     */
    private fun createPageViews() {
        // Clearing first keeps exactly three pages if this runs again; the loop also creates the
        // three lateinit adapters, which must exist before any selection handler runs.
        pagerViews.clear()
        for (i in 0..2) {
            val pagerView = RecyclerView(mContext)
            pagerView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            pagerView.layoutManager = LinearLayoutManager(mContext)
            pagerView.setHasFixedSize(true)
            when (i) {
                0 -> {
                    provinceAdapter = ProvinceAdapter(provinceData)
                    provinceAdapter.setOnItemClickListener(provinceItemSelectedListener)
                    pagerView.adapter = provinceAdapter
                }
                1 -> {
                    cityAdapter = CityAdapter(cityData)
                    cityAdapter.setOnItemClickListener(cityItemSelectedListener)
                    pagerView.adapter = cityAdapter
                }
                else -> {
                    countyAdapter = TextAdapter(countyData)
                    countyAdapter.setOnItemClickListener(countyItemSelectedListener)
                    pagerView.adapter = countyAdapter
                }
            }

            pagerViews.add(pagerView)
        }
    }

    /**
     * 初始化view
     */
    private fun initViews() {
        // Inflated with no parent, so the caller attaches getRootView() itself; the safe calls
        // leave a field null when the layout lacks that id.
        rootView = inflater.inflate(R.layout.address_selector, null)
        closeView = rootView?.findViewById(R.id.iv_close)
        provinceTab = rootView?.findViewById(R.id.tvProvince)
        cityTab = rootView?.findViewById(R.id.tvCity)
        cityLine = rootView?.findViewById(R.id.lineCity)
        countyTab = rootView?.findViewById(R.id.tvCounty)
        countyLine = rootView?.findViewById(R.id.lineCounty)
        viewPager = rootView?.findViewById(R.id.addressVp)

        provinceTab?.setOnClickListener(onProvinceTabClick)
        cityTab?.setOnClickListener(onCityTabClick)
        countyTab?.setOnClickListener(onCountyTabClick)
        closeView?.setOnClickListener(onCloseClick)

        // Pages must exist before setupViewPager, which indexes pagerViews.
        createPageViews()
        setupViewPager()
    }

    /**
     * 初始化ViewPager
     */
    private fun setupViewPager() {
        pagerAdapter = AddressPagerAdapter()
        // currentTab is still 0 here, so only the province page is added at first.
        for (i in 0..currentTab) {
            pagerAdapter.addPage(pagerViews[i])
        }
        viewPager?.adapter = pagerAdapter
        viewPager?.setCurrentItem(0)
        // Swipes reach selectTab through onPageSelected, so tab state follows both swipes and tab
        // clicks.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
    }


    /**
     * 设置省数据。这个一般情况不会变，不支持动态设置
     */
    fun setProvinces(provinces: List<Province>) {
        // Refills the list the province adapter already holds instead of replacing it.
        provinceData.clear()
        provinceData.addAll(provinces)
    }

    /**
     * 选中省
     */
    private fun onProvinceSelected(view: View?, position: Int, data: Province) {
        // Province destructures into its name and its city list.
        val (province: String, cities: List<City>) = data
        // A different province resets everything below it; tapping the one already selected only
        // moves forward. Example: picking index 3, whose city list is not empty, sets
        // provinceIndex to 3, sets cityIndex and countyIndex to -1, leaves pages 0-1 and shows tab
        // 1.
        if (position != this.provinceIndex) {
            this.provinceTab?.text = province
            this.cityTab?.text = mContext.getString(R.string.pls_select)
            this.countyTab?.text = mContext.getString(R.string.pls_select)
            this.provinceIndex = position
            this.cityIndex = -1
            this.countyIndex = -1
            this.provinceAdapter.setSelectedIndex(position)
            this.cityData.clear()
            this.cityData.addAll(cities)
            this.cityAdapter.setSelectedIndex(this.cityIndex)
            // Empties the county list and notifies its adapter, so counties of the previous
            // province can no longer be picked.
            this.clearAndNotify(this.countyData, this.countyAdapter)
            if (Utils.isNotEmpty(cities)) {
                // Re-added with only two pages, so a county page left from an earlier city is no
                // longer reachable.
                this.pagerAdapter.clear()
                for (i in 0..1) {
                    this.pagerAdapter.addPage(pagerViews[i])
                }
                this.pagerAdapter.notifyDataSetChanged()
                onCityTabClick.onClick(null)
            } else if (view != null) {
                finishSelection()
            }
        } else {
            // Re-tapping the selected province moves on to cities if it has any, otherwise a tap
            // finishes.
            if (Utils.isNotEmpty(cityData)) {
                onCityTabClick.onClick(null)
            } else if (view != null) {
                finishSelection()
            }
        }
    }

    /**
     * 清空并更新列表
     */
    private fun clearAndNotify(src: MutableList<*>, adapter: RecyclerView.Adapter<*>?) {
        // The list is cleared even when the adapter is null; only the notification is skipped.
        src.clear()
        adapter?.notifyDataSetChanged()
    }

    /**
     * 选中城市
     */
    private fun onCitySelected(view: View?, position: Int, data: City) {
        val (city, counties) = data
        // Same pattern one level down: a new city resets only countyIndex and leaves provinceIndex
        // as it is.
        if (position != cityIndex) {
            cityTab?.text = city
            countyTab?.text = mContext.getString(R.string.pls_select)
            cityIndex = position
            countyIndex = -1
            cityAdapter.setSelectedIndex(position)
            countyData.clear()
            countyData.addAll(counties)
            countyAdapter.setSelectedIndex(countyIndex)
            if (Utils.isNotEmpty(counties)) {
                // Three pages now, so the county page can be reached by swiping or through its
                // tab.
                pagerAdapter.clear()
                for (i in 0..2) {
                    pagerAdapter.addPage(pagerViews[i])
                }
                pagerAdapter.notifyDataSetChanged()
                onCountyTabClick.onClick(null)
            } else if (view != null) {
                finishSelection()
            }
        } else {
            if (Utils.isNotEmpty(countyData)) {
                onCountyTabClick.onClick(null)
            } else if (view != null) {
                finishSelection()
            }
        }
    }

    /**
     * 选中区域
     */
    private fun onCountySelected(view: View?, position: Int, data: String) {
        // Re-tapping the selected county skips the update but still finishes below.
        if (position != countyIndex) {
            countyTab?.text = data
            countyIndex = position
            countyAdapter.setSelectedIndex(position)
        }
        // A tapped county always ends the selection; a restore (null view) only shows it.
        if (view != null) {
            finishSelection()
        }
    }

    private fun finishSelection() {
        if (selectedListener != null) {
            // Each index of -1 becomes null, so a province without cities reports (province, its
            // index, null, -1, null, -1).
            val pvn: Province? = if (provinceIndex == -1) null else {
                provinceData[provinceIndex]
            }

            val cy: City? = if (cityIndex == -1) null else {
                cityData[cityIndex]
            }

            val cty = if (countyIndex == -1) null else {
                countyData[countyIndex]
            }

            selectedListener?.onAddressSelected(pvn, provinceIndex, cy, cityIndex, cty, countyIndex)
        }
        // Fires even when no AddressPicker has been set.
        closeListener?.onClose()

    }

    private fun updateTabs() {
        // A level whose list is empty hides its tab and divider, so after a province without
        // cities only the province tab shows.
        provinceTab?.visibility = if (Utils.isNotEmpty(this.provinceData)) View.VISIBLE else View.GONE
        cityTab?.visibility = if (Utils.isNotEmpty(this.cityData)) View.VISIBLE else View.GONE
        cityLine?.visibility = if (Utils.isNotEmpty(this.cityData)) View.VISIBLE else View.GONE
        countyTab?.visibility = if (Utils.isNotEmpty(this.countyData)) View.VISIBLE else View.GONE
        countyLine?.visibility = if (Utils.isNotEmpty(this.countyData)) View.VISIBLE else View.GONE
        // The current tab is disabled so it cannot be clicked again; for example currentTab 1
        // disables only the city tab.
        provinceTab?.isEnabled = currentTab != 0
        cityTab?.isEnabled = currentTab != 1
        countyTab?.isEnabled = currentTab != 2
    }

    private fun selectTab(tabIndex: Int) {
        // false turns off the scroll animation; currentTab is set before updateTabs reads it.
        viewPager?.setCurrentItem(tabIndex, false)
        currentTab = tabIndex
        updateTabs()
    }

    fun getRootView(): View? {
        return rootView
    }

    /**
     * 设置回调
     */
    fun setOnAddressSelectedListener(listener: AddressPicker) {
        this.selectedListener = listener
    }

    fun setOnDialogCloseListener(listener: OnDialogCloseListener) {
        this.closeListener = listener
    }

    /**
     * 手动选中地区
     * @param provinceIndex 选中的省 index
     * @param cityIndex 选中的市 index
     * @param countyIndex 选中的区 index
     */
    fun restoreSelection(provinceIndex: Int, cityIndex: Int, countyIndex: Int) {
        // Each level is applied only when its index is in range and its list is not empty, and a
        // level is tried only after the one above it was applied. Example: restoreSelection(2, 0,
        // -1) selects province 2 and its city 0 and skips counties; with the null view nothing is
        // reported and the picker stays open.
        if (provinceIndex > -1 && Utils.isNotEmpty(provinceData) && provinceIndex < provinceData.size) {
            val provinceData = this.provinceData[provinceIndex]
            this.provinceItemSelectedListener.onItemClick(null, provinceIndex, provinceData)
            // Reads the city list from the province object itself; the province handler has just
            // copied this same list into cityData.
            val cityData = provinceData.city
            if (cityIndex > -1 && Utils.isNotEmpty(cityData) && cityIndex < cityData.size) {
                val cityData2 = cityData[cityIndex]
                this.cityItemSelectedListener.onItemClick(null, cityIndex, cityData2)
                val countyData = cityData2.county
                if (countyIndex > -1 && Utils.isNotEmpty(countyData) && countyIndex < countyData.size) {
                    val countyData2 = countyData[countyIndex]
                    this.countyItemSelectedListener.onItemClick(null, countyIndex, countyData2)
                }
            }
        }
    }

}
