/*
 * Declares the Room operations on the Canal table: inserts that replace rows on key conflict,
 * delete and update by entity, and queries for active channels. Reads keep only status = 1; the
 * category and favourites queries left join Favorito on nombre_id and return CanalF rows that add
 * a favorito flag, ordered by orden.
 */
package com.tv.radio.online.chile.Dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.tv.radio.online.chile.Model.Canal;
import com.tv.radio.online.chile.Pojo.CanalF;

import java.util.List;

@Dao
public interface CanalDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCanal(Canal canal);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCanales(List<Canal> canalesList);

    @Delete
    void deleteCanal(Canal canal);

    @Query("SELECT * FROM Canal where status = 1 order by categoria, nombre ASC")
    List<Canal> getCanales();

    @Query("select Canal.nombre_id AS nombre_id, Canal.nombre AS nombre, Canal.resource_url AS resource_url, Canal.categoria AS categoria, Canal.status AS status, Canal.resource_image AS resource_image, Canal.orden AS orden, Favorito.favorito AS favorito from Canal left join Favorito on Canal.nombre_id = Favorito.canal_nombre_id  where Canal.status = 1 and categoria = :categoria order by orden ASC ;")
    List<CanalF> getCanalesByCategoria(String categoria);

    @Query("select Canal.nombre_id AS nombre_id, Canal.nombre AS nombre, Canal.resource_url AS resource_url, Canal.categoria AS categoria, Canal.status AS status, Canal.resource_image AS resource_image, Canal.orden AS orden, Favorito.favorito AS favorito from Canal left join Favorito on Canal.nombre_id = Favorito.canal_nombre_id where Canal.status = 1 and Favorito.favorito = 1 order by orden ASC ;")
    List<CanalF> getCanalesFavoritos();

    /**
     * Returns null when no channel has this id.
     */
    @Query("SELECT * FROM Canal WHERE nombre_id = :nombreId")
    Canal getCanalById(String nombreId);

    /**
     * The list holds the ids to keep: every channel whose nombre_id is not in it is deleted.
     */
    @Query("DELETE FROM Canal where Canal.nombre_id NOT IN (:canalList)")
    void deleteCanales(List<String> canalList);

    @Update
    void updateCanal(Canal canal);
}
