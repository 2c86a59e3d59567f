/*
 * Stores a channel's favourite state through Room. Each call writes one Favorito row with INSERT
 * OR REPLACE, keyed by canal_nombre_id, inside its own transaction, so a later call for the same
 * channel overwrites the earlier one.
 */
package com.tv.radio.online.chile.Dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.tv.radio.online.chile.Model.Favorito;

/**
 * Room implementation of FavoritoDao, in the form of CanalDao_Impl.
 */
@SuppressWarnings("unchecked")
public class FavoritoDao_Impl implements FavoritoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFavorito;

  public FavoritoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorito = new EntityInsertionAdapter<Favorito>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Favorito`(`canal_nombre_id`,`favorito`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorito value) {
        if (value.getCanal_nombre_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCanal_nombre_id());
        }
        final Integer _tmp;
        // true becomes 1 and false becomes 0; a null flag is stored as NULL.
        _tmp = value.getEs_favorito() == null ? null : (value.getEs_favorito() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
  }

  @Override
  public void insertFavorito(Favorito favorito) {
    // The transaction commits only if the insert returns, and Favorito's deferred foreign key to
    // Canal is checked at that commit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorito.insert(favorito);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
