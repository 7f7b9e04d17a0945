/*
 * Keeps the product catalog in products, filled first from the local database and then replaced by
 * the server list, which is also written back to the database for later launches. The
 * serverListLoaded flag ties the two loads together: once the server reply has set it, a slower
 * cache read no longer overwrites the list. Searching copies name matches from products into
 * filteredProducts and sets noResults, while clicks and menu actions become router navigation
 * cards. The BLE and Wi-Fi scanners are built on the same products list, and each scan result
 * moves scrollPosition toward the newest devices.
 */
package device.search

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.data.db.AppDatabase
import com.mellalia.purihome.model.ProductConfig
import com.mellalia.purihome.model.Web
import com.mellalia.purihome.model.net.Product
import com.mellalia.purihome.model.net.ScanDevice
import app.scan.BleProductScanner
import app.scan.WifiProductScanner
import app.api.ApiClient
import app.config.HelpUrls
import app.extensions.launchCatching
import app.extensions.setIfChanged
import app.livedata.SingleEventLiveData
import app.rx.SchedulerTransformers
import app.viewmodel.BaseScanViewModel

/**
 * Product search: loads products from the local cache and the server,
 * filters them by name, and scans for BLE/Wi-Fi devices.
 */
class ProductSearchViewModel(application: Application): BaseScanViewModel(application) {

    var searchActive: Boolean = false

    val scrollPosition = ObservableInt()
    val filteredProducts = ObservableArrayList<Product>()
    val noResults = ObservableBoolean(false)
    val products = ObservableArrayList<Product>()

    private val mutableLoading = SingleEventLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Written in the server callback and read inside the cache coroutine, which may run on
     * different threads, so a write must be visible to the other thread.
     */
    @Volatile
    private var serverListLoaded = false

    override fun onBleScanResult(result: ScanDevice) {
        super.onBleScanResult(result)
        updateScrollPosition()
    }

    override fun onWifiScanResult(results: List<ScanDevice>) {
        super.onWifiScanResult(results)
        updateScrollPosition()
    }

    /**
     * Runs after the properties declared above are initialised, and the scanners get the products
     * list itself, so entries added later by either load reach them.
     */
    init {
        loadCachedProducts()
        loadProductList()
        setupScanCallbacks()
    }

    /**
     * Products that need a QR code go to the scanner screen, and all others go to the link help
     * screen with the product attached.
     */
    fun onProductClick(position: Int) {
        val product = products[position]
        if (product.needScan) {
            openScanQr()
        } else {
            navigateToLinkHelp(product)
        }
    }

    /**
     * The position comes from the results adapter, so it indexes filteredProducts rather than
     * products.
     */
    fun onFilteredProductClick(position: Int) {
        val product = filteredProducts[position]
        navigateToLinkHelp(product)
    }

    fun resetSearch() {
        noResults.set(false)
        filteredProducts.clear()
        searchActive = false
    }

    private fun loadCachedProducts() {
        viewModelScope.launchCatching(
            {
                // Fills the list from the local copy unless the server list already arrived; an
                // empty cache leaves products empty.
                val cached = AppDatabase.getDatabase(getApplication()).productDao.getAll()
                if (!serverListLoaded) {
                    products.clear()
                    if (cached.isNotEmpty()) {
                        products.addAll(cached)
                    }
                }
            }, null
        )
    }

    private fun loadProductList() {
        // Errors are dropped by the empty handler, leaving whatever the cache put in products,
        // while a null reply leaves the list empty.
        val disposable = ApiClient.deviceApi().getProductList()
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe(
                {
                    // Set before the list changes, so a cache read finishing afterwards skips its
                    // own fill.
                    serverListLoaded = true
                    products.clear()
                    if (it != null) {
                        val productList = it.productList
                        products.addAll(productList)
                        // Stores the fresh list so the next loadCachedProducts reads it.
                        saveProductsToDb(productList)
                    }
                },
                {})
        addDisposable(disposable)
    }

    private fun saveProductsToDb(list: List<Product>) {
        viewModelScope.launchCatching(
            {
                AppDatabase.getDatabase(getApplication()).productDao.insertProducts(list)
            }, null
        )
    }

    private fun navigateToLinkHelp(product: Product) {
        navigateCard(ARouter.getInstance()
            .build(PATH_LINK_HELP)
            .withString(ARG_SCREEN_TYPE, product.productType)
            .withParcelable(ARG_PRODUCT_INFO, product))
    }

    // Delivers the card directly on the main thread, posts it otherwise
    private fun navigateCard(postcard: Postcard) {
        val helper = router
        val card = NavCard(postcard, -1)
        if (helper.isMainThread) {
            helper.setValue(card)
        } else {
            helper.postValue(card)
        }
    }

    fun setMutableLoading(value: Boolean) {
        mutableLoading.setIfChanged(value)
    }

    /**
     * Synchronous filter over [products] matching by name.
     */
    fun filterProducts(searchText: String) {
        // Matching is a case-sensitive substring test: with products named Air Purifier and
        // Heater, the text Air yields one result, while air yields none and sets noResults.
        filteredProducts.clear()
        if (!TextUtils.isEmpty(searchText)) {
            for (i in products.indices) {
                val product = products[i]
                val name = product.productName
                // Products with no name or an empty name never match.
                if (name != null && !TextUtils.isEmpty(name) && name.contains(searchText)) {
                    filteredProducts.add(product)
                }
            }
        }
        // An empty query does not count as a failed search, so it clears noResults while the
        // results stay empty.
        noResults.set(searchText.isNotEmpty() && filteredProducts.isEmpty())
    }

    fun openNearbyDevices() {
        router.navigate(PATH_NEARBY_DEVICE)
    }

    fun openScanQr() {
        router.navigate(PATH_SCAN_DEVICE_QR)
    }

    fun openWebPage() {
        navigateCard(ARouter.getInstance()
            .build(PATH_WEB)
            .withParcelable(ARG_WEB_EXTRA, Web(null, HelpUrls.INSTANCE.getScanHelpUrl())))
    }

    fun openSetWifi(position: Int) {
        // The position indexes the scanned devices list, and the connect type is passed as its
        // enum ordinal.
        val dev = devices[position]
        navigateCard(ARouter.getInstance()
            .build(PATH_SET_WIFI)
            .withParcelable(
                ARG_PRODUCT_CONFIG,
                ProductConfig(
                    ssidMac = dev.ssidMac,
                    connectType = dev.connectType.ordinal,
                    productType = dev.product.productType,
                    productProtocol = dev.product.productProtocol,
                    supDms = dev.product.supDms
                )
            ))
    }

    private fun setupScanCallbacks() {
        // Both scanners read the shared products list, and their results come back through the
        // overrides that also update the scroll position.
        bleScanner = BleProductScanner(products, onDeviceFound = ::onBleScanResult)
        wifiScanner = WifiProductScanner(getApplication(), products, ::onWifiScanResult)
    }

    /**
     * Keeps the position three entries before the end: 5 devices give 2, while 3 or fewer give 0.
     */
    private fun updateScrollPosition() {
        if (devices.size > 3) {
            scrollPosition.set(devices.size - 3)
        } else {
            scrollPosition.set(0)
        }
    }

    companion object {
        private const val PATH_LINK_HELP = "/device/linkHelp"
        private const val PATH_WEB = "/main/web"
        private const val PATH_SET_WIFI = "/device/setWifi"
        private const val PATH_NEARBY_DEVICE = "/device/nearbyDevice"
        private const val PATH_SCAN_DEVICE_QR = "/device/scanDeviceQr"
        private const val ARG_SCREEN_TYPE = "screen_type"
        private const val ARG_PRODUCT_INFO = "product_info"
        private const val ARG_WEB_EXTRA = "web_extra"
        private const val ARG_PRODUCT_CONFIG = "product_config"
    }
}
