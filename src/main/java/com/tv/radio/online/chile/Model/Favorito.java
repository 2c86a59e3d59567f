/*
 * Room entity for the Favorito table, holding one favourite flag per channel keyed by the
 * channel's nombre_id. The foreign key ties canal_nombre_id to Canal.nombre_id, and deferred =
 * true has SQLite check it at transaction commit rather than on each statement.
 */
package com.tv.radio.online.chile.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "Favorito",foreignKeys={@ForeignKey(entity = Canal.class, parentColumns = "nombre_id", childColumns = "canal_nombre_id", deferred = true)})
public class Favorito {
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @ColumnInfo(name = "canal_nombre_id")
    private String canal_nombre_id;
    @NonNull
    public String getCanal_nombre_id() {
        return canal_nombre_id;
    }

    public void setCanal_nombre_id(@NonNull String canal_nombre_id) {
        this.canal_nombre_id = canal_nombre_id;
    }

    // Stored in the column named favorito, the same column name CanalF maps.
    @ColumnInfo(name = "favorito")
    private Boolean es_favorito;

    public Favorito(){}

    public Favorito(@NonNull String canal_nombre_id,Boolean favorito) {
        this.canal_nombre_id=canal_nombre_id;
        this.es_favorito=favorito;
    }


    public Boolean getEs_favorito() {
        return es_favorito;
    }

    public void setEs_favorito(Boolean es_favorito) {
        this.es_favorito = es_favorito;
    }

}
