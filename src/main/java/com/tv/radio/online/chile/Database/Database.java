/*
 * Declares the Room database over the Canal, Favorito and Categoria tables, its three DAO getters
 * and a shared instance built on first use.
 */
package com.tv.radio.online.chile.Database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.tv.radio.online.chile.Dao.CanalDao;
import com.tv.radio.online.chile.Dao.CategoriaDao;
import com.tv.radio.online.chile.Dao.FavoritoDao;
import com.tv.radio.online.chile.Model.Canal;
import com.tv.radio.online.chile.Model.Categoria;
import com.tv.radio.online.chile.Model.Favorito;

/**
 * The app's one Room database. Its queries run on the main thread, where the fragments call them.
 */
@android.arch.persistence.room.Database(entities = {Canal.class, Favorito.class, Categoria.class}, version = 1, exportSchema = false)
public abstract class Database extends RoomDatabase {
    private static Database instance;

    public abstract CanalDao canalDaoAccess();

    public abstract CategoriaDao categoriaDaoAccess();

    public abstract FavoritoDao favoritoDaoAccess();

    // The method is synchronized, so two first calls can't build two instances; later calls return
    // the same object whatever context they pass.
    public static synchronized Database getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the instance does not hold on to the activity
            // that first asked for it; without allowMainThreadQueries, Room throws on main-thread
            // queries.
            instance = Room.databaseBuilder(context.getApplicationContext(), Database.class, "canales.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
