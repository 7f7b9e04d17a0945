package com.mellalia.purihome.data.db;

import androidx.room.InvalidationTracker;

import h1.b0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m1.m_2;

import app.sequence.GroupDao;
import app.sequence.GroupDaoImpl;
import app.sequence.ProductDaoImpl;
import app.sequence.StepRunner;

/**
 * Database implementation that creates the group and product tables, checks their schema on open,
 * and keeps one DAO instance of each type.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so a thread that skips the lock in the getter still sees a fully built instance.
   */
  private volatile GroupDao groupDao;

  private volatile StepRunner productDao;

  @Override
  protected Map<Class<?>, List<Class<?>>> A() {
    // Maps each DAO type to the converters its implementation reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(GroupDao.class, GroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StepRunner.class, ProductDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GroupDao getGroupDao() {
    // Once the instance exists, this path returns it without locking.
    if (groupDao != null) {
      return groupDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both passed the first check create only
        // one instance.
        if(groupDao == null) {
          groupDao = new GroupDaoImpl(this);
        }
        return groupDao;
      }
    }
  }

  @Override
  public StepRunner getProductDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern as getGroupDao; the field is typed StepRunner but holds a
        // ProductDaoImpl.
        if(productDao == null) {
          productDao = new ProductDaoImpl(this);
        }
        return productDao;
      }
    }
  }

  @Override
  protected b0_2 n() {
    // The identity string inserted into room_master_table below repeats the first string passed
    // here; change both together.
    final b0_2 _openDelegate = new b0_2(6, "05a62e628fc39616b9b1af0e53524d39", "068407f7eebac74221d74fc49c32027b") {
      @Override
      public void a(p1.b_2 _db) {
        // Each CREATE here must match the column and index descriptions built in j, or j reports a
        // mismatch.
        p1.a_2.a(_db, "CREATE TABLE IF NOT EXISTS `group` (`default_group` INTEGER NOT NULL, `device_list` TEXT NOT NULL, `group_id` TEXT NOT NULL, `group_name` TEXT NOT NULL, `user_id` TEXT, PRIMARY KEY(`group_id`))");
        p1.a_2.a(_db, "CREATE INDEX IF NOT EXISTS `index_group_group_id` ON `group` (`group_id`)");
        p1.a_2.a(_db, "CREATE INDEX IF NOT EXISTS `index_group_user_id` ON `group` (`user_id`)");
        // need_scan is the only column with a default, DEFAULT 0, which j mirrors as "0".
        p1.a_2.a(_db, "CREATE TABLE IF NOT EXISTS `product` (`product_icon` TEXT NOT NULL, `product_model` TEXT NOT NULL, `product_name` TEXT, `product_type` TEXT NOT NULL, `wifiModule` INTEGER NOT NULL, `sup_dms` INTEGER NOT NULL, `need_scan` INTEGER NOT NULL DEFAULT 0, `product_protocol` TEXT NOT NULL, PRIMARY KEY(`product_model`))");
        p1.a_2.a(_db, "CREATE INDEX IF NOT EXISTS `index_product_product_model` ON `product` (`product_model`)");
        p1.a_2.a(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 however often this runs.
        p1.a_2.a(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05a62e628fc39616b9b1af0e53524d39')");
      }

      @Override
      public void b(p1.b_2 _db) {
        // Drops only the two data tables; room_master_table stays.
        p1.a_2.a(_db, "DROP TABLE IF EXISTS `group`");
        p1.a_2.a(_db, "DROP TABLE IF EXISTS `product`");
      }

      @Override
      public void f(p1.b_2 _db) {
      }

      @Override
      public void g(p1.b_2 _db) {
        AppDatabase_Impl.this.K(_db);
      }

      @Override
      public void h(p1.b_2 _db) {
      }

      @Override
      public void i(p1.b_2 _db) {
        m1.b_2.a(_db);
      }

      // Compares the expected tables with the ones found in the database
      @Override
      public b0_2.a_2 j(p1.b_2 _db) {
        // These must mirror the CREATE TABLE statement. For example, user_id is the only nullable
        // group column, and group_id has primary-key position 1.
        final HashMap<String, m_2.a_2> _columnsGroup = new HashMap<String, m_2.a_2>(5);
        _columnsGroup.put("default_group", new m_2.a_2("default_group", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("device_list", new m_2.a_2("device_list", "TEXT", true, 0, null, 1));
        _columnsGroup.put("group_id", new m_2.a_2("group_id", "TEXT", true, 1, null, 1));
        _columnsGroup.put("group_name", new m_2.a_2("group_name", "TEXT", true, 0, null, 1));
        _columnsGroup.put("user_id", new m_2.a_2("user_id", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysGroup = new HashSet<>(0);
        final HashSet<m_2.d_2> _indicesGroup = new HashSet<m_2.d_2>(2);
        _indicesGroup.add(new m_2.d_2("index_group_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
        _indicesGroup.add(new m_2.d_2("index_group_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final m_2 _infoGroup = new m_2("group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final m_2 _existingGroup = m_2.a(_db, "group");
        // Returns at the first table that differs, so product is checked only after group passes;
        // the message shows both the expected and the found schema.
        if (! _infoGroup.equals(_existingGroup)) {
          return new b0_2.a_2(false, "group(com.mellalia.purihome.model.net.Group).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        final HashMap<String, m_2.a_2> _columnsProduct = new HashMap<String, m_2.a_2>(8);
        _columnsProduct.put("product_icon", new m_2.a_2("product_icon", "TEXT", true, 0, null, 1));
        _columnsProduct.put("product_model", new m_2.a_2("product_model", "TEXT", true, 1, null, 1));
        _columnsProduct.put("product_name", new m_2.a_2("product_name", "TEXT", false, 0, null, 1));
        _columnsProduct.put("product_type", new m_2.a_2("product_type", "TEXT", true, 0, null, 1));
        _columnsProduct.put("wifiModule", new m_2.a_2("wifiModule", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("sup_dms", new m_2.a_2("sup_dms", "INTEGER", true, 0, null, 1));
        // The "0" default matches DEFAULT 0 in the CREATE statement.
        _columnsProduct.put("need_scan", new m_2.a_2("need_scan", "INTEGER", true, 0, "0", 1));
        _columnsProduct.put("product_protocol", new m_2.a_2("product_protocol", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysProduct = new HashSet<>(0);
        final HashSet<m_2.d_2> _indicesProduct = new HashSet<m_2.d_2>(1);
        _indicesProduct.add(new m_2.d_2("index_product_product_model", false, Arrays.asList("product_model"), Arrays.asList("ASC")));
        final m_2 _infoProduct = new m_2("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final m_2 _existingProduct = m_2.a(_db, "product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new b0_2.a_2(false, "product(com.mellalia.purihome.model.net.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Reached only when both tables match.
        return new b0_2.a_2(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  protected InvalidationTracker m() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracked names must match the tables created above; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "group","product");
  }

  @Override
  public List q(Map autoMigrationSpecsMap) {
    // Returns a new empty list on every call and ignores the map.
    return new ArrayList<>();
  }

  @Override
  public Set x() {
    // Returns a new empty set on every call.
    return new HashSet<>();
  }
}
