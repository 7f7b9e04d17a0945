/*
 * Nullable location and contact fields, which can be built directly from an AddressInfo.
 */
package com.mellalia.purihome.model.net

data class Connect(
    val province: String?,
    val city: String?,
    val county: String?,
    val address: String?,
    val connectName: String?,
    val connectTelephone: String?
) {
    /**
     * Safe calls make province, city, county and address all null when info.address is null; the
     * street value fills the address field.
     */
    constructor(info: AddressInfo) : this(
        info.address?.province,
        info.address?.city,
        info.address?.county,
        info.address?.street,
        info.name, info.telephone
    )
}
