package com.mellalia.purihome.data.db

import com.mellalia.purihome.model.net.Product

/** The `product` table: the last product catalogue fetched from the server. */
interface ProductDao {
    suspend fun getAll(): List<Product>
    suspend fun insertProducts(products: List<Product>)
}
