package app.scan

import com.mellalia.purihome.model.net.Product

/**
 * Base class for product scanners.
 * @param productList list of known products available for matching
 * @param productFinder function mapping (deviceName, productList) -> Product?
 */
abstract class ProductScanner(
    val productList: List<Product>,
    val productFinder: (String, List<Product>) -> Product?
) {
    /** Begin scanning */
    abstract fun start()
    /** Stop scanning */
    abstract fun stop()
}
