/*
 * Holds a category as two strings, an internal name and a name for display, both set by the
 * constructor and replaceable through setters; neither value is checked.
 */
package com.tv.radio.online.chile.Classes;

public class Categoria {
    private String nombre;
    private String nombre_visible;

    public Categoria(String nombre, String nombre_visible) {
        this.nombre = nombre;
        this.nombre_visible = nombre_visible;
    }

    public String getNombre_visible() {
        return nombre_visible;
    }

    public void setNombre_visible(String nombre_visible) {
        this.nombre_visible = nombre_visible;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
