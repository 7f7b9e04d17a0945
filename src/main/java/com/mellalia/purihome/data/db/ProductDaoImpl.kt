/*
 * Caches the product catalogue by hand through Room's query and statement API, with each call run
 * by CoroutinesRoom.execute. getAll rebuilds Product objects in constructor order from the
 * columns. insertProducts writes a whole list in one transaction, replacing a stored row that
 * clashes on a key.
 */
package com.mellalia.purihome.data.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.mellalia.purihome.model.net.Product
import java.util.concurrent.Callable

class ProductDaoImpl(private val db: RoomDatabase) : ProductDao {

    override suspend fun getAll(): List<Product> {
        // Takes no arguments, so the query declares 0 bindings.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM product", 0)
        return CoroutinesRoom.execute(db, false, Callable {
            db.query(query, null).use { c ->
                val list = ArrayList<Product>(c.count)
                while (c.moveToNext()) {
                    // need_scan is stored as an integer and any non-zero value reads as true;
                    // wifiModule and sup_dms come back as integers.
                    list.add(
                        Product(
                            c.getString(c.getColumnIndexOrThrow("product_icon")),
                            c.getString(c.getColumnIndexOrThrow("product_model")),
                            c.getString(c.getColumnIndexOrThrow("product_name")),
                            c.getString(c.getColumnIndexOrThrow("product_type")),
                            c.getInt(c.getColumnIndexOrThrow("wifiModule")),
                            c.getInt(c.getColumnIndexOrThrow("sup_dms")),
                            c.getInt(c.getColumnIndexOrThrow("need_scan")) != 0,
                            c.getString(c.getColumnIndexOrThrow("product_protocol"))
                        )
                    )
                }
                list
            }.also { query.release() }
        })
    }

    override suspend fun insertProducts(products: List<Product>) {
        // The true flag wraps the whole list in one transaction.
        CoroutinesRoom.execute(db, true, Callable {
            db.compileStatement(
                "INSERT OR REPLACE INTO `product` (`product_icon`,`product_model`,`product_name`,`product_type`,`wifiModule`,`sup_dms`,`need_scan`,`product_protocol`) VALUES (?,?,?,?,?,?,?,?)"
            ).use { stmt ->
            for (p in products) {
                // Clearing the bindings stops values from the previous product carrying over.
                stmt.clearBindings()
                stmt.bindString(1, p.productIcon)
                stmt.bindString(2, p.productModel)
                // Only the product name may be NULL; every other text field is bound as given.
                p.productName?.let { stmt.bindString(3, it) } ?: stmt.bindNull(3)
                stmt.bindString(4, p.productType)
                stmt.bindLong(5, p.wifiModule.toLong())
                stmt.bindLong(6, p.supDms.toLong())
                stmt.bindLong(7, if (p.needScan) 1 else 0)
                stmt.bindString(8, p.productProtocol)
                stmt.executeInsert()
            }
            }
        })
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
