/*
 * Tests Canal.populateData and the channel, favourite and category DAOs under Robolectric against
 * the app's real Room database. Each test starts from emptied tables, inserts rows built by small
 * helpers, and compares the names that the queries return, so both filtering and order are
 * checked. The cases cover replace on the same id, update, delete, the keep-listed deletes, the
 * favourite flag joined onto channels, and which categories count as active.
 */
package com.tv.radio.online.chile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tv.radio.online.chile.Dao.CanalDao;
import com.tv.radio.online.chile.Dao.CategoriaDao;
import com.tv.radio.online.chile.Database.Database;
import com.tv.radio.online.chile.Model.Canal;
import com.tv.radio.online.chile.Model.Categoria;
import com.tv.radio.online.chile.Model.Favorito;
import com.tv.radio.online.chile.Pojo.CanalF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The base data and the Room stores, reached through Database.getInstance as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Database database;
    private CanalDao canales;

    /**
     * Every test gets the app's own singleton, which survives from one test to the next, so the
     * tables are emptied first.
     */
    @Before
    public void vaciar() {
        database = Database.getInstance(RuntimeEnvironment.getApplication());
        database.clearAllTables();
        canales = database.canalDaoAccess();
    }

    private static Canal canal(String id, String nombre, String categoria, Boolean status, Integer orden) {
        // Builds a channel whose URL and fifth argument both come from its id, so tests only
        // choose the name, category, status and orden.
        return new Canal(id, nombre, "https://example.org/" + id, categoria, id, status, orden);
    }

    /**
     * Reads names from Canal, CanalF or Categoria rows, so one assertion form serves all three
     * DAOs; any other type fails the Categoria cast.
     */
    private static List<String> nombres(List<?> filas) {
        List<String> nombres = new ArrayList<>();
        for (Object fila : filas) {
            nombres.add(fila instanceof Canal ? ((Canal) fila).getNombre()
                    : fila instanceof CanalF ? ((CanalF) fila).getNombre() : ((Categoria) fila).getNombre());
        }
        return nombres;
    }

    @Test
    public void populateDataReadsTheBundledChannelsWithTheNestedCategoryId() {
        List<Canal> base = Canal.populateData(RuntimeEnvironment.getApplication());
        // The bundled file holds six channel records; the first is Radio Andes, and the third is
        // inactive.
        assertEquals(6, base.size());
        Canal andes = base.get(0);
        assertEquals("radio-andes", andes.getNombre_id());
        assertEquals("radios", andes.getCategoria());
        assertEquals("https://example.org/streams/radio-andes.m3u8", andes.getRecurso());
        assertEquals(Integer.valueOf(2), andes.getOrden());
        assertFalse(base.get(2).getStatus());
    }

    @Test
    public void channelsReplaceOnTheSameIdUpdateAndListOnlyActiveByCategoriaAndNombre() {
        canales.insertCanales(Arrays.asList(canal("b", "Beta", "musica", true, 1), canal("a", "Alfa", "musica", true, 2),
                canal("z", "Zeta", "arte", true, 3), canal("n", "Nulo", "arte", null, 4), canal("x", "Apagado", "arte", false, 5)));
        // Same id b, so the row is replaced and one Beta 2 row remains, not two.
        canales.insertCanal(canal("b", "Beta 2", "musica", true, 1));
        // Only active rows, ordered by category then name: arte's Zeta, then musica's Alfa and
        // Beta 2. Nulo's NULL status and Apagado's false both drop out.
        assertEquals(Arrays.asList("Zeta", "Alfa", "Beta 2"), nombres(canales.getCanales()));

        Canal nulo = canales.getCanalById("n");
        nulo.setStatus(true);
        canales.updateCanal(nulo);
        canales.deleteCanal(canales.getCanalById("a"));
        // Nulo is now active and joins arte ahead of Zeta, while Alfa is gone.
        assertEquals(Arrays.asList("Nulo", "Zeta", "Beta 2"), nombres(canales.getCanales()));
        assertNull(canales.getCanalById("a"));
    }

    @Test
    public void deleteCanalesKeepsTheListedAndAnEmptyListDeletesAll() {
        canales.insertCanales(Arrays.asList(canal("a", "Alfa", "arte", true, 1), canal("b", "Beta", "arte", true, 2)));
        // The list names the ids to keep, so only b survives; an empty list keeps none.
        canales.deleteCanales(Collections.singletonList("b"));
        assertEquals(Collections.singletonList("Beta"), nombres(canales.getCanales()));
        canales.deleteCanales(Collections.<String>emptyList());
        assertTrue(canales.getCanales().isEmpty());
    }

    @Test
    public void categoryChannelsCarryTheFavouriteFlagAndFavouritesListOnlyMarkedOnes() {
        canales.insertCanales(Arrays.asList(canal("b", "Beta", "arte", true, 2), canal("a", "Alfa", "arte", true, 1),
                canal("c", "Gama", "arte", true, 3), canal("m", "Musica", "musica", true, 1)));
        database.favoritoDaoAccess().insertFavorito(new Favorito("b", true));
        database.favoritoDaoAccess().insertFavorito(new Favorito("c", true));
        // c's second write replaces its row with false, so only b stays marked; a has no Favorito
        // row at all and reads as not favourite.
        database.favoritoDaoAccess().insertFavorito(new Favorito("c", false));

        List<CanalF> arte = canales.getCanalesByCategoria("arte");
        // Within a category the order follows orden (1, 2, 3), not insertion order.
        assertEquals(Arrays.asList("Alfa", "Beta", "Gama"), nombres(arte));
        assertFalse(arte.get(0).getFavorito());
        assertTrue(arte.get(1).getFavorito());
        assertFalse(arte.get(2).getFavorito());
        assertEquals(Collections.singletonList("Beta"), nombres(canales.getCanalesFavoritos()));
    }

    @Test
    public void categoriesListOnlyActiveOnesInOrdenAndDeleteKeepsTheListed() {
        CategoriaDao categorias = database.categoriaDaoAccess();
        categorias.insertCategorias(Arrays.asList(new Categoria("radios", "Radios", true, 2),
                new Categoria("tv", "TV", true, 1), new Categoria("archivo", "Archivo", false, 0)));
        // Same id radios: the name becomes Radio and orden becomes 3, which moves it after cine's
        // 2.
        categorias.insertCategoria(new Categoria("radios", "Radio", true, 3));
        categorias.insertCategoria(new Categoria("cine", "Cine", true, 2));
        assertEquals(Arrays.asList("TV", "Cine", "Radio"), nombres(categorias.getCategorias()));

        // Keeps tv and archivo and deletes radios and cine; archivo is inactive, so only TV is
        // listed.
        categorias.deleteCategorias(Arrays.asList("tv", "archivo"));
        assertEquals(Collections.singletonList("TV"), nombres(categorias.getCategorias()));
    }
}
