/*
 * Room entity for a category, plus a reader that builds categories from the bundled JSON. Room
 * fills rows through the no-argument constructor and the setters, while populateData and the tests
 * use the four-argument constructor.
 */
package com.tv.radio.online.chile.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.support.annotation.NonNull;

import com.tv.radio.online.chile.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Category row stored by Room; each one gives a tab, whose tag is its nombre_id.
 */
@Entity(tableName = "Categoria")
public class Categoria {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "nombre_id")
    private String nombre_id = "";
    @ColumnInfo(name = "nombre")
    private String nombre = "";
    @ColumnInfo(name = "status")
    private Boolean status = false;
    @ColumnInfo(name = "orden")
    private Integer orden;

    public Categoria() {}

    public Categoria(@NonNull String nombre_id, String nombre, Boolean status, Integer orden) {
        this.nombre_id = nombre_id;
        this.nombre = nombre;
        this.status = status;
        this.orden = orden;
    }

    @NonNull
    public String getNombre_id() {
        return nombre_id;
    }

    public void setNombre_id(@NonNull String nombre_id) {
        this.nombre_id = nombre_id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getOrden() {
        return orden;
    }

    public void setOrden(Integer orden) {
        this.orden = orden;
    }

    /**
     * Builds the categories from the categoria object of each record of raw/recursos_base, as
     * Canal.populateData reads the channels; a category shared by several channels comes once per
     * channel, and storing with REPLACE keeps one row.
     */
    public static List<Categoria> populateData(Context ctx) {
        List<Categoria> categorias = new ArrayList<>();
        try {
            InputStream inputStream = ctx.getResources().openRawResource(R.raw.recursos_base);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            JSONArray jsonArray = new JSONArray(new String(buffer, "UTF-8"));
            // Builds one category per record, in record order, so two channels under radios give
            // two equal Categoria objects.
            for (int x = 0; x < jsonArray.length(); x++) {
                // A record without a categoria object, or a category missing one of the four keys,
                // throws JSONException and ends the loop.
                JSONObject rec = jsonArray.getJSONObject(x).getJSONObject("categoria");
                categorias.add(new Categoria(rec.getString("nombre_id"), rec.getString("nombre"), rec.getBoolean("status"), rec.getInt("orden")));
            }
        } catch (IOException | JSONException e) {
            // On a read or parse failure, the trace is printed and the categories parsed so far
            // are returned, possibly none.
            e.printStackTrace();
        }
        return categorias;
    }
}
