/*
 * Room entity for the Canal table, one row per channel keyed by nombre_id, holding name, stream
 * URL, category, status, image name and ordering. populateData builds the initial rows by parsing
 * the bundled raw JSON resource recursos_base into Canal objects. The favourite flag is marked
 * @Ignore, so it lives only in memory and is not stored in this table.
 */
package com.tv.radio.online.chile.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.tv.radio.online.chile.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "Canal")
public class Canal {
    @Ignore
    @ColumnInfo(name = "favorito")
    private Boolean favorito;
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "nombre_id")
    private String nombre_id = "";
    @ColumnInfo(name = "nombre")
    private String nombre = "";
    @ColumnInfo(name = "resource_url")
    private String recurso = "";
    /**
     * Rows built with the no-arg constructor default to category "otros" and status false.
     */
    @ColumnInfo(name = "categoria")
    private String categoria = "otros";
    @ColumnInfo(name = "status")
    private Boolean status = false;
    @ColumnInfo(name = "resource_image")
    private String image = "";
    @ColumnInfo(name = "orden")
    private Integer orden;

    public Canal() {}

    /**
     * In the signature, image comes before status, and populateData passes its arguments in that
     * order.
     */
    public Canal(@NonNull String nombre_id, String nombre, String recurso, String categoria, String image, Boolean status, Integer orden) {
        this.nombre_id = nombre_id;
        this.nombre = nombre;
        this.recurso = recurso;
        this.categoria = categoria;
        this.status = status;
        this.image = image;
        this.orden = orden;
    }

    public Integer getOrden() {
        return orden;
    }

    public void setOrden(Integer orden) {
        this.orden = orden;
    }

    public String getImage() {
        // Both a null field and the literal text "null" come back as an empty string, so this
        // getter never returns null.
        if (image!=null && !image.equals("null")) {
            return image;
        }else{
            return "";
        }
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getRecurso() {
        return recurso;
    }

    public void setRecurso(String recurso) {
        this.recurso = recurso;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Boolean getFavorito() {
        // A null flag is stored as false on first read, so later reads return that same value.
        if (this.favorito == null) {
            favorito = false;
        }
        return favorito;
    }

    public void setFavorito(Boolean favorito) {
        this.favorito = favorito;
    }

    /**
     * Reads the whole resource into one buffer, decodes it as UTF-8 and parses a JSON array. Its
     * objects carry nombre, nombre_id, recurso, image_resource, status, orden and a nested
     * categoria object.
     */
    public static List<Canal> populateData(Context ctx) {
        List<Canal> canales = new ArrayList<>();
        String json = null;
        try {
            InputStream inputStream = ctx.getResources().openRawResource(R.raw.recursos_base);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException e) {

        }
        // If reading failed, json is still null, parsing is skipped and an empty list is returned.
        if (json != null) {
            Log.d(Canal.class.getCanonicalName(), "Populate Data.");
            try {
                JSONArray jsonArray = new JSONArray(json);
                // Each record is added as soon as it parses, so a JSONException stops the loop but
                // keeps the earlier ones. For example, if the third object lacks "orden", getInt
                // throws and the list holds the first two.
                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject rec = jsonArray.getJSONObject(x);
                    String nombre = rec.getString("nombre");
                    String nombre_id = rec.getString("nombre_id");
                    String recurso = rec.getString("recurso");
                    String imageResource = rec.getString("image_resource");
                    Boolean status = rec.getBoolean("status");
                    Integer orden = rec.getInt("orden");
                    // Only the nombre_id of the nested categoria object is kept as the category
                    // key.
                    String categoria=rec.getJSONObject("categoria").getString("nombre_id");
                    Canal channel = new Canal(nombre_id, nombre, recurso, categoria, imageResource, status,orden);
                    canales.add(channel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return canales;
    }

}
