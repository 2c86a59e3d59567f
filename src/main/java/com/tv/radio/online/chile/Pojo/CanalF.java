/*
 * Plain holder whose @ColumnInfo names match Canal's columns plus the favorito column also used by
 * Favorito, so Room can fill it from a query returning those columns; PlaceholderFragment builds
 * its channel lists from these objects. Defaults mirror Canal: empty strings, category "otros" and
 * status false. Two getters adjust values on read: the image name and the favourite flag.
 */
package com.tv.radio.online.chile.Pojo;

import android.arch.persistence.room.ColumnInfo;
import android.support.annotation.NonNull;

public class CanalF {

    @ColumnInfo(name = "nombre_id")
    private String nombre_id = "";

    @ColumnInfo(name = "nombre")
    private String nombre = "";

    @ColumnInfo(name = "resource_url")
    private String resource_url = "";

    @ColumnInfo(name = "categoria")
    private String categoria = "otros";

    @ColumnInfo(name = "status")
    private Boolean status = false;

    @ColumnInfo(name = "resource_image")
    private String resource_image = "";

    @ColumnInfo(name = "orden")
    private Integer orden;

    @ColumnInfo(name = "favorito")
    private Boolean favorito;

    public String getNombre_id() {
        return nombre_id;
    }

    public void setNombre_id(String nombre_id) {
        this.nombre_id = nombre_id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setResource_image(String resource_image) {
        this.resource_image = resource_image;
    }

    public Integer getOrden() {
        return orden;
    }

    public void setOrden(Integer orden) {
        this.orden = orden;
    }

    public CanalF() {
    }

    /**
     * image is assigned to resource_image, and the signature puts it before status, as in Canal.
     */
    public CanalF(@NonNull String nombre_id, String nombre, String resource_url, String categoria, String image, Boolean status, Integer orden) {
        this.nombre_id = nombre_id;
        this.nombre = nombre;
        this.resource_url = resource_url;
        this.categoria = categoria;
        this.status = status;
        this.resource_image = image;
        this.orden = orden;
    }


    public String getResource_url() {
        return resource_url;
    }

    /**
     * A non-empty name has every "-" replaced by "_" and the result written back, so "canal-13"
     * becomes "canal_13"; calling again changes nothing further.
     */
    public String getResource_image() {
        if (!resource_image.isEmpty()) {
            resource_image = resource_image.replace("-", "_");
        }
        return resource_image;
    }

    /**
     * A null flag is stored as false on first read, so this getter never returns null.
     */
    public Boolean getFavorito() {
        if (this.favorito == null) {
            favorito = false;
        }
        return favorito;
    }

    public void setFavorito(Boolean favorito) {
        this.favorito = favorito;
    }
}
