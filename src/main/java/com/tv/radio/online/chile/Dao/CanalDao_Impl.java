/*
 * Implements CanalDao against a Room database by running SQL on the Canal table and, for the two
 * joined queries, the Favorito table. The constructor builds three adapters, holding the INSERT OR
 * REPLACE, DELETE-by-key and UPDATE statements, that bind a Canal's fields to them; each write
 * method runs one adapter inside a transaction. The read methods take a pooled query, bind
 * arguments, walk the cursor copying each column into a Canal or CanalF, then close the cursor and
 * release the query. Boolean fields are stored as 1, 0 or NULL and read back the same way.
 */
package com.tv.radio.online.chile.Dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.tv.radio.online.chile.Model.Canal;
import com.tv.radio.online.chile.Pojo.CanalF;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CanalDao_Impl implements CanalDao {
  /**
   * The database handle that every adapter, query and transaction in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Binds all seven Canal columns, in the column order of its INSERT, for both the single and the
   * list insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCanal;

  /**
   * Used by deleteCanal; only the nombre_id key of the entity is bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCanal;

  /**
   * Used by updateCanal; binds all columns plus the key for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCanal;

  /**
   * All three adapters are created here once, so each DAO call reuses them instead of rebuilding
   * its statement.
   */
  public CanalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCanal = new EntityInsertionAdapter<Canal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes a row that already has the same nombre_id and writes the new one,
        // which is what the REPLACE conflict strategy on the interface's insert methods asks for.
        return "INSERT OR REPLACE INTO `Canal`(`nombre_id`,`nombre`,`resource_url`,`categoria`,`status`,`resource_image`,`orden`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list above; each null field is bound as SQL
      // NULL, since bindString and bindLong take no null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Canal value) {
        if (value.getNombre_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNombre_id());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        // The field read by getRecurso goes to the resource_url column and getImage goes to
        // resource_image, so field and column names differ.
        if (value.getRecurso() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecurso());
        }
        if (value.getCategoria() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoria());
        }
        final Integer _tmp;
        // The Boolean status is stored as an integer: true becomes 1, false 0, null stays NULL, so
        // the queries filtering status = 1 match only channels saved with true.
        _tmp = value.getStatus() == null ? null : (value.getStatus() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        // The Integer orden is widened to long for bindLong.
        if (value.getOrden() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrden());
        }
      }
    };
    this.__deletionAdapterOfCanal = new EntityDeletionOrUpdateAdapter<Canal>(__db) {
      @Override
      public String createQuery() {
        // Only the key identifies the row, so the other fields of the Canal passed in do not
        // matter.
        return "DELETE FROM `Canal` WHERE `nombre_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Canal value) {
        if (value.getNombre_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNombre_id());
        }
      }
    };
    this.__updateAdapterOfCanal = new EntityDeletionOrUpdateAdapter<Canal>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 are the new values and 8 is the key in the WHERE clause; OR ABORT
        // makes SQLite cancel the statement and undo its changes if it breaks a constraint.
        return "UPDATE OR ABORT `Canal` SET `nombre_id` = ?,`nombre` = ?,`resource_url` = ?,`categoria` = ?,`status` = ?,`resource_image` = ?,`orden` = ? WHERE `nombre_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Canal value) {
        if (value.getNombre_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNombre_id());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        if (value.getRecurso() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecurso());
        }
        if (value.getCategoria() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoria());
        }
        final Integer _tmp;
        _tmp = value.getStatus() == null ? null : (value.getStatus() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getOrden() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrden());
        }
        // The same nombre_id fills the WHERE key, so the update targets the row with that key and
        // sets its key to the same value; a Canal whose key is absent from the table changes no
        // row.
        if (value.getNombre_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNombre_id());
        }
      }
    };
  }

  @Override
  public void insertCanal(Canal canal) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
    // an exception from the insert rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCanal.insert(canal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCanales(List<Canal> canalesList) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: either every channel is stored or, if one
      // insert throws, none is.
      __insertionAdapterOfCanal.insert(canalesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCanal(Canal canal) {
    __db.beginTransaction();
    try {
      // Binds the key and runs the DELETE; if no row has that key nothing is removed.
      __deletionAdapterOfCanal.handle(canal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCanal(Canal canal) {
    __db.beginTransaction();
    try {
      // Binds all values plus the key and runs the UPDATE inside the transaction, so a failure
      // leaves the row unchanged.
      __updateAdapterOfCanal.handle(canal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Canal getCanalById(String nombreId) {
    final String _sql = "SELECT * FROM Canal WHERE nombre_id = ?";
    // The second argument is the number of arguments to bind; the query comes from a shared pool
    // and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and nombre_id = NULL never matches in SQL, so the method then returns
    // null.
    if (nombreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombreId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; a column absent from
      // the result throws instead of reading the wrong field.
      final int _cursorIndexOfNombreId = _cursor.getColumnIndexOrThrow("nombre_id");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfRecurso = _cursor.getColumnIndexOrThrow("resource_url");
      final int _cursorIndexOfCategoria = _cursor.getColumnIndexOrThrow("categoria");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("resource_image");
      final int _cursorIndexOfOrden = _cursor.getColumnIndexOrThrow("orden");
      final Canal _result;
      // Only the first row is read; with no match the result is null, so callers must check for
      // it.
      if(_cursor.moveToFirst()) {
        _result = new Canal();
        _result.setNombre_id(_cursor.getString(_cursorIndexOfNombreId));
        _result.setNombre(_cursor.getString(_cursorIndexOfNombre));
        _result.setRecurso(_cursor.getString(_cursorIndexOfRecurso));
        _result.setCategoria(_cursor.getString(_cursorIndexOfCategoria));
        final Integer _tmp;
        // isNull is checked first because getInt returns a primitive and cannot report NULL.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        // Any non-zero value reads as true: 1 gives true, 0 gives false, NULL gives null.
        _result.setStatus(_tmp == null ? null : _tmp != 0);
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrden)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOrden);
        }
        _result.setOrden(_tmp_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on return and on exception alike, so the cursor is closed and the pooled query
      // released in every case.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Canal> getCanales() {
    // Only channels with status 1 are returned, sorted by categoria and then by nombre.
    final String _sql = "SELECT * FROM Canal where status = 1 order by categoria, nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNombreId = _cursor.getColumnIndexOrThrow("nombre_id");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfRecurso = _cursor.getColumnIndexOrThrow("resource_url");
      final int _cursorIndexOfCategoria = _cursor.getColumnIndexOrThrow("categoria");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("resource_image");
      final int _cursorIndexOfOrden = _cursor.getColumnIndexOrThrow("orden");
      // The row count sets the initial capacity; with no rows the method returns an empty list,
      // not null.
      final List<Canal> _result = new ArrayList<Canal>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // stops after the last.
      while(_cursor.moveToNext()) {
        final Canal _item;
        _item = new Canal();
        _item.setNombre_id(_cursor.getString(_cursorIndexOfNombreId));
        _item.setNombre(_cursor.getString(_cursorIndexOfNombre));
        _item.setRecurso(_cursor.getString(_cursorIndexOfRecurso));
        _item.setCategoria(_cursor.getString(_cursorIndexOfCategoria));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmp == null ? null : _tmp != 0);
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrden)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOrden);
        }
        _item.setOrden(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CanalF> getCanalesByCategoria(String categoria) {
    // The LEFT JOIN keeps channels that have no Favorito row; for them the favorito column is NULL
    // and the item's favorito becomes null rather than false. Rows come out ordered by orden.
    final String _sql = "select Canal.nombre_id AS nombre_id, Canal.nombre AS nombre, Canal.resource_url AS resource_url, Canal.categoria AS categoria, Canal.status AS status, Canal.resource_image AS resource_image, Canal.orden AS orden, Favorito.favorito AS favorito from Canal left join Favorito on Canal.nombre_id = Favorito.canal_nombre_id  where Canal.status = 1 and categoria = ? order by orden ASC ;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL, which categoria = NULL never matches, so the result is an empty
    // list.
    if (categoria == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoria);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNombreId = _cursor.getColumnIndexOrThrow("nombre_id");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfRecurso = _cursor.getColumnIndexOrThrow("resource_url");
      final int _cursorIndexOfCategoria = _cursor.getColumnIndexOrThrow("categoria");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("resource_image");
      final int _cursorIndexOfOrden = _cursor.getColumnIndexOrThrow("orden");
      // The joined favorito column is read in addition to the seven Canal columns.
      final int _cursorIndexOfFavorito = _cursor.getColumnIndexOrThrow("favorito");
      final List<CanalF> _result = new ArrayList<CanalF>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CanalF _item;
        _item = new CanalF();
        _item.setNombre_id(_cursor.getString(_cursorIndexOfNombreId));
        _item.setNombre(_cursor.getString(_cursorIndexOfNombre));
        // CanalF takes resource_url through setResource_url, where Canal uses setRecurso for the
        // same column.
        _item.setResource_url(_cursor.getString(_cursorIndexOfRecurso));
        _item.setCategoria(_cursor.getString(_cursorIndexOfCategoria));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmp == null ? null : _tmp != 0);
        _item.setResource_image(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrden)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOrden);
        }
        _item.setOrden(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorito)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorito);
        }
        // A favorito of 1 gives true, 0 gives false, and no Favorito row gives null.
        _item.setFavorito(_tmp_2 == null ? null : _tmp_2 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CanalF> getCanalesFavoritos() {
    // Although written as a LEFT JOIN, the condition Favorito.favorito = 1 drops every channel
    // with no matching Favorito row, since NULL = 1 is not true, so each returned item has
    // favorito true.
    final String _sql = "select Canal.nombre_id AS nombre_id, Canal.nombre AS nombre, Canal.resource_url AS resource_url, Canal.categoria AS categoria, Canal.status AS status, Canal.resource_image AS resource_image, Canal.orden AS orden, Favorito.favorito AS favorito from Canal left join Favorito on Canal.nombre_id = Favorito.canal_nombre_id where Canal.status = 1 and Favorito.favorito = 1 order by orden ASC ;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNombreId = _cursor.getColumnIndexOrThrow("nombre_id");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfRecurso = _cursor.getColumnIndexOrThrow("resource_url");
      final int _cursorIndexOfCategoria = _cursor.getColumnIndexOrThrow("categoria");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("resource_image");
      final int _cursorIndexOfOrden = _cursor.getColumnIndexOrThrow("orden");
      final int _cursorIndexOfFavorito = _cursor.getColumnIndexOrThrow("favorito");
      // With no favourites the cursor is empty and an empty list is returned.
      final List<CanalF> _result = new ArrayList<CanalF>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CanalF _item;
        _item = new CanalF();
        _item.setNombre_id(_cursor.getString(_cursorIndexOfNombreId));
        _item.setNombre(_cursor.getString(_cursorIndexOfNombre));
        _item.setResource_url(_cursor.getString(_cursorIndexOfRecurso));
        _item.setCategoria(_cursor.getString(_cursorIndexOfCategoria));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmp == null ? null : _tmp != 0);
        _item.setResource_image(_cursor.getString(_cursorIndexOfImage));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrden)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOrden);
        }
        _item.setOrden(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorito)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorito);
        }
        _item.setFavorito(_tmp_2 == null ? null : _tmp_2 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCanales(List<String> canalList) {
    // The NOT IN list needs one placeholder per id, so the SQL is built on each call: the ids "a",
    // "b", "c" give NOT IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Canal where Canal.nombre_id NOT IN (");
    // A null list throws NullPointerException here; an empty list gives NOT IN (), which SQLite
    // accepts and which matches every row, so every channel is deleted.
    final int _inputSize = canalList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Binding starts at 1 and moves up once per item, so each id lands in its own placeholder in
    // list order.
    int _argIndex = 1;
    for (String _item : canalList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction starts; only its execution runs
    // inside it, and a failure rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
