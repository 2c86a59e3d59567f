/*
 * Carries out CategoriaDao's queries on Categoria rows through Room. One prepared INSERT OR
 * REPLACE statement, built once in the constructor, serves both inserts. A cursor read turns
 * active rows into Categoria objects, and a delete statement is built with one placeholder per id.
 * Each write runs in its own transaction, committed only when nothing throws before
 * setTransactionSuccessful. The Boolean status is stored as 1 or 0, and a null Boolean or Integer
 * is stored as NULL.
 */
package com.tv.radio.online.chile.Dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.tv.radio.online.chile.Model.Categoria;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of CategoriaDao, in the form of CanalDao_Impl.
 */
@SuppressWarnings("unchecked")
public class CategoriaDao_Impl implements CategoriaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCategoria;

  public CategoriaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoria = new EntityInsertionAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        // A row with an existing nombre_id is replaced whole, so re-inserting the bundled
        // categories keeps one row per id with the newest values.
        return "INSERT OR REPLACE INTO `Categoria`(`nombre_id`,`nombre`,`status`,`orden`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categoria value) {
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
        final Integer _tmp;
        // true is bound as 1, false as 0, and null stays null.
        _tmp = value.getStatus() == null ? null : (value.getStatus() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getOrden() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrden());
        }
      }
    };
  }

  @Override
  public void insertCategoria(Categoria categoria) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoria.insert(categoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategorias(List<Categoria> categoriaList) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure partway leaves none of it stored.
      __insertionAdapterOfCategoria.insert(categoriaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Categoria> getCategorias() {
    // Only rows with status 1 come back; false and NULL are both left out. For example, radios
    // with orden 3, tv with 1, cine with 2 and the inactive archivo give TV, Cine, Radio.
    final String _sql = "SELECT * FROM Categoria Where Categoria.status = 1 order by Categoria.orden ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNombreId = _cursor.getColumnIndexOrThrow("nombre_id");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfOrden = _cursor.getColumnIndexOrThrow("orden");
      final List<Categoria> _result = new ArrayList<Categoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Categoria _item;
        _item = new Categoria();
        _item.setNombre_id(_cursor.getString(_cursorIndexOfNombreId));
        _item.setNombre(_cursor.getString(_cursorIndexOfNombre));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        // Any nonzero integer reads back as true.
        _item.setStatus(_tmp == null ? null : _tmp != 0);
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
      // The finally block closes the cursor and releases the statement even when
      // getColumnIndexOrThrow throws on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCategorias(List<String> categoriasList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Deletes every category whose id is not listed. An empty list gives NOT IN (), which SQLite
    // holds true for every row, so all rows go.
    _stringBuilder.append("DELETE FROM Categoria where Categoria.nombre_id NOT IN (");
    final int _inputSize = categoriasList.size();
    // One placeholder per id: for ["tv", "archivo"] the statement ends NOT IN (?,?), bound in list
    // order from index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : categoriasList) {
      // A null id binds NULL; with NULL in the list, NOT IN yields NULL for every unlisted id, so
      // no row is deleted.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution is wrapped in the transaction; the statement is compiled and bound before
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
