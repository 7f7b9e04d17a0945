/*
 * Implements the Room database for two tables, group and product, at schema version 6.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops and validates both tables.
 * Its onOpen hands the opened connection to the invalidation tracker built in
 * createInvalidationTracker. The DAO getters each lazily build one implementation bound to this
 * instance and reuse it afterwards, and clearAllTables empties both tables in one transaction.
 */
package com.mellalia.purihome.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written at most once, under the lock in getGroupDao; volatile so a thread taking the unlocked
   * fast path sees a fully constructed instance.
   */
  private volatile GroupDao groupDao;

  private volatile ProductDao productDao;

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface, each value is the converter list that DAO's implementation reports
    // it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(GroupDao.class, GroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GroupDao getGroupDao() {
    // The unlocked check is the fast path; the second null check inside the lock stops two threads
    // that both saw null from creating two instances.
    if (groupDao != null) {
      return groupDao;
    } else {
      synchronized(this) {
        if(groupDao == null) {
          groupDao = new GroupDaoImpl(this);
        }
        return groupDao;
      }
    }
  }

  @Override
  public ProductDao getProductDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern as getGroupDao.
        if(productDao == null) {
          productDao = new ProductDaoImpl(this);
        }
        return productDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The 6 here is the schema version that RoomOpenHelper compares with the stored version to
    // choose between creating, migrating or opening as is.
    final RoomOpenHelper.Delegate _openDelegate = new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Column types and nullability here must stay identical to the TableInfo built in
        // onValidateSchema, or validation fails on the next open; user_id is the only nullable
        // column of group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`default_group` INTEGER NOT NULL, `device_list` TEXT NOT NULL, `group_id` TEXT NOT NULL, `group_name` TEXT NOT NULL, `user_id` TEXT, PRIMARY KEY(`group_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_group_id` ON `group` (`group_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_user_id` ON `group` (`user_id`)");
        // product_name is the only nullable column here, and need_scan's DEFAULT 0 is mirrored by
        // the "0" default in its validation entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`product_icon` TEXT NOT NULL, `product_model` TEXT NOT NULL, `product_name` TEXT, `product_type` TEXT NOT NULL, `wifiModule` INTEGER NOT NULL, `sup_dms` INTEGER NOT NULL, `need_scan` INTEGER NOT NULL DEFAULT 0, `product_protocol` TEXT NOT NULL, PRIMARY KEY(`product_model`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_product_model` ON `product` (`product_model`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in row 42 must equal the first hash given to RoomOpenHelper below, so
        // that an existing file is recognised as this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05a62e628fc39616b9b1af0e53524d39')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `group`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class, then sets up change tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers after a migration; no table in this schema is FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected tables with the ones found in the database
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGroup = new HashMap<String, TableInfo.Column>(5);
        // Arguments are name, SQL type, not-null flag, primary-key position (0 when outside the
        // key), default value and creation source; group_id at position 1 is the sole key column.
        _columnsGroup.put("default_group", new TableInfo.Column("default_group", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("device_list", new TableInfo.Column("device_list", "TEXT", true, 0, null, 1));
        _columnsGroup.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, 1));
        _columnsGroup.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, 1));
        _columnsGroup.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysGroup = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesGroup = new HashSet<TableInfo.Index>(2);
        _indicesGroup.add(new TableInfo.Index("index_group_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
        _indicesGroup.add(new TableInfo.Index("index_group_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoGroup = new TableInfo("group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        // TableInfo.read loads the table's current columns, foreign keys and indexes; any
        // difference fails the comparison, and the message prints both sides.
        final TableInfo _existingGroup = TableInfo.read(_db, "group");
        if (! _infoGroup.equals(_existingGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "group(com.mellalia.purihome.model.net.Group).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(8);
        _columnsProduct.put("product_icon", new TableInfo.Column("product_icon", "TEXT", true, 0, null, 1));
        _columnsProduct.put("product_model", new TableInfo.Column("product_model", "TEXT", true, 1, null, 1));
        _columnsProduct.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, 1));
        _columnsProduct.put("product_type", new TableInfo.Column("product_type", "TEXT", true, 0, null, 1));
        _columnsProduct.put("wifiModule", new TableInfo.Column("wifiModule", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("sup_dms", new TableInfo.Column("sup_dms", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("need_scan", new TableInfo.Column("need_scan", "INTEGER", true, 0, "0", 1));
        _columnsProduct.put("product_protocol", new TableInfo.Column("product_protocol", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysProduct = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(1);
        _indicesProduct.add(new TableInfo.Index("index_product_product_model", false, Arrays.asList("product_model"), Arrays.asList("ASC")));
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product(com.mellalia.purihome.model.net.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(new RoomOpenHelper(config, _openDelegate, "05a62e628fc39616b9b1af0e53524d39", "068407f7eebac74221d74fc49c32027b"))
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only group and product are observed; the empty maps mean no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "group","product");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so a failure leaves neither table emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `group`");
      _db.execSQL("DELETE FROM `product`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after endTransaction, whether or not the deletes succeeded. The full WAL
      // checkpoint and the VACUUM shrink the file. VACUUM is skipped while an outer transaction is
      // still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    // No automatic migrations are declared, so the spec map is ignored.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }
}
