package com.tv.radio.online.chile.Dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;

import com.tv.radio.online.chile.Model.Favorito;

@Dao
public interface FavoritoDao {
    /**
     * Marking and un-marking both write the row; un-marking keeps it with favorito false.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorito(Favorito favorito);
}
