/*
 * Declares the Room operations on the Model Categoria table: inserts that replace rows on key
 * conflict, a read of categories with status 1 ordered by orden, and a delete of every category
 * whose nombre_id is not in a given list of ids to keep.
 */
package com.tv.radio.online.chile.Dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.tv.radio.online.chile.Model.Categoria;

import java.util.List;

@Dao
public interface CategoriaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategoria(Categoria categoria);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategorias(List<Categoria> categoriaList);

    @Query("SELECT * FROM Categoria Where Categoria.status = 1 order by Categoria.orden ASC")
    List<Categoria> getCategorias();

    @Query("DELETE FROM Categoria where Categoria.nombre_id NOT IN (:categoriasList)")
    void deleteCategorias(List<String> categoriasList);
}
