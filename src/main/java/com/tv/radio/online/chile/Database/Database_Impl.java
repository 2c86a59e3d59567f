/*
 * Room's concrete Database. createOpenHelper creates the three tables in a new file, and on each
 * open it turns foreign keys on and starts change tracking. clearAllTables empties every table in
 * one transaction. Each DAO getter builds its DAO on first use and returns that same object
 * afterwards.
 */
package com.tv.radio.online.chile.Database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import com.tv.radio.online.chile.Dao.CanalDao;
import com.tv.radio.online.chile.Dao.CanalDao_Impl;
import com.tv.radio.online.chile.Dao.CategoriaDao;
import com.tv.radio.online.chile.Dao.CategoriaDao_Impl;
import com.tv.radio.online.chile.Dao.FavoritoDao;
import com.tv.radio.online.chile.Dao.FavoritoDao_Impl;

/**
 * Room implementation of Database, in the form of CanalDao_Impl: the tables as the entities'
 * annotations give them, foreign keys on, and each DAO made once.
 */
@SuppressWarnings("unchecked")
public class Database_Impl extends Database {
  /**
   * volatile, so a thread that finds the field set in the unlocked check sees a fully built DAO.
   */
  private volatile CanalDao _canalDao;

  private volatile CategoriaDao _categoriaDao;

  private volatile FavoritoDao _favoritoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches the @Database annotation on Database; the two strings that close this call
    // are the identity hashes Room keeps in the file and compares on each open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // nombre_id is the key of Canal and the column that Favorito refers to.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Canal` (`nombre_id` TEXT NOT NULL, `nombre` TEXT, `resource_url` TEXT, `categoria` TEXT, `status` INTEGER, `resource_image` TEXT, `orden` INTEGER, PRIMARY KEY(`nombre_id`))");
        // Deferred: the reference to Canal is checked when the transaction commits.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorito` (`canal_nombre_id` TEXT NOT NULL, `favorito` INTEGER, PRIMARY KEY(`canal_nombre_id`), FOREIGN KEY(`canal_nombre_id`) REFERENCES `Canal`(`nombre_id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Categoria` (`nombre_id` TEXT NOT NULL, `nombre` TEXT, `status` INTEGER, `orden` INTEGER, PRIMARY KEY(`nombre_id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Canal`");
        _db.execSQL("DROP TABLE IF EXISTS `Favorito`");
        _db.execSQL("DROP TABLE IF EXISTS `Categoria`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite leaves foreign keys off for each new connection, so this runs on every open for
        // the Favorito reference to be enforced.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Lets the InvalidationTracker follow changes to the three tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Version 1 is the only one, so there is no migration to check.
      }
    }, "canal-favorito-categoria-1", "canal-favorito-categoria-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Canal", "Favorito", "Categoria");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, so deleting Canal before Favorito does not fail on
      // Favorito rows that still point at it.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Canal`");
      _db.execSQL("DELETE FROM `Favorito`");
      _db.execSQL("DELETE FROM `Categoria`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public CanalDao canalDaoAccess() {
    if (_canalDao != null) {
      return _canalDao;
    } else {
      // The check is repeated under the lock, so two threads racing past the unlocked check still
      // build only one DAO; the other getters follow the same pattern.
      synchronized(this) {
        if(_canalDao == null) {
          _canalDao = new CanalDao_Impl(this);
        }
        return _canalDao;
      }
    }
  }

  @Override
  public CategoriaDao categoriaDaoAccess() {
    if (_categoriaDao != null) {
      return _categoriaDao;
    } else {
      synchronized(this) {
        if(_categoriaDao == null) {
          _categoriaDao = new CategoriaDao_Impl(this);
        }
        return _categoriaDao;
      }
    }
  }

  @Override
  public FavoritoDao favoritoDaoAccess() {
    if (_favoritoDao != null) {
      return _favoritoDao;
    } else {
      synchronized(this) {
        if(_favoritoDao == null) {
          _favoritoDao = new FavoritoDao_Impl(this);
        }
        return _favoritoDao;
      }
    }
  }
}
