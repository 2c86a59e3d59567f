/*
 * Gson data holder with two string fields read from the JSON keys nombre_id and nombre; @Expose
 * includes both when Gson is built to honour that annotation.
 */
package com.tv.radio.online.chile.ModelAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pais {
    @SerializedName("nombre_id")
    @Expose
    private String nombre_id;
    @SerializedName("nombre")
    @Expose
    private String nombre;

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


}
