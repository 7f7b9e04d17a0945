/*
 * A mutable record in which both ids default to 0 when they are not passed, and the three string
 * fields accept null.
 */
package com.mellalia.purihome.model.net

data class Express(var expressDataId: Int=0,
                   var orderId: Int=0,
                   var expressCompany: String?,
                   var courierNumber: String?,
                   var costAccountId: String?
)
