package com.mellalia.purihome.model.net

import com.mellalia.purihome.model.ConnectType

data class ScanDevice (var product: Product, var ssidMac: String? = null, var name: String, var connectType: ConnectType){
    // Product name followed by the last six characters of the device name
    val showName: String
        get() {
            var showName = name
            // Names shorter than six stay whole, so "abcdef12" becomes "cdef12".
            if (name.length >= 6){
                showName = name.substring(name.length - 6)
            }
            // A null productName prints as "null".
            return "${product.productName}_${showName}"
        }
}
