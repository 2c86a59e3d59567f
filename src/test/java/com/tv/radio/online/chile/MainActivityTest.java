/*
 * Drives MainActivity under Robolectric from empty tables, so the activity's own start stores the
 * bundled data. It checks the tabs and pager, the category lists, the search filter, the favourite
 * star and the row tap. Pages are reached by moving the pager and idling the main looper, and rows
 * are made by calling the adapter's getView directly.
 */
package com.tv.radio.online.chile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tv.radio.online.chile.Database.Database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as Android starts it: MainActivity, its tabs and pages, with the bundled base data
 * (Televisión: Canal Cordillera, Austral TV; Radios: Onda Pacifico, Radio Andes and the inactive
 * Radio Desierto; the category Archivo is inactive).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void iniciar() {
        // The database instance outlives each test: start from empty tables, as on a new phone.
        Database.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        // setup runs the activity through create, start and resume, so the base data is stored and
        // the tabs exist before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Shows the page at the position and gives its list. */
    private ListView pagina(int position) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(position);
        // Running pending main-thread work lets the pager create and attach the page's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>,
        // which finds the page without holding a reference to it.
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + position).getView();
        return page.findViewById(R.id.list);
    }

    private View fila(ListView list, int position) {
        // A null convertView makes getView inflate a new row, bound to the channel at that
        // position.
        return list.getAdapter().getView(position, null, list);
    }

    private String nombre(ListAdapter adapter, int position) {
        // A null parent is enough here, since the new row is inflated without being attached.
        return ((TextView) adapter.getView(position, null, null).findViewById(R.id.nombre)).getText().toString();
    }

    @Test
    public void startShowsFavouritesThenActiveCategoriesInOrdenTiedToThePager() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.container);
        // Favoritos plus the two active categories; the inactive Archivo gets no tab.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Favoritos", tabs.getTabAt(0).getText());
        assertEquals("Televisión", tabs.getTabAt(1).getText());
        assertEquals("television", tabs.getTabAt(1).getTag());
        assertEquals("Radios", tabs.getTabAt(2).getText());
        assertEquals("radios", tabs.getTabAt(2).getTag());
        assertEquals(3, pager.getAdapter().getCount());

        // Selecting a tab moves the pager, and moving the pager below selects the matching tab.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void categoryTabListsItsActiveChannelsInOrden() {
        ListView list = pagina(2);
        // Radio Desierto is inactive, so two of the three radios are listed, in orden.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Onda Pacifico", nombre(list.getAdapter(), 0));
        assertEquals("Radio Andes", nombre(list.getAdapter(), 1));
        View fila = fila(list, 1);
        assertNotNull(((ImageView) fila.findViewById(R.id.imagen)).getDrawable());
        assertFalse(((CheckBox) fila.findViewById(R.id.favorito)).isChecked());
    }

    @Test
    public void searchFiltersTheTabByNameAndAnEmptyTextShowsAll() throws InterruptedException {
        MenuItem buscar = shadowOf(activity).getOptionsMenu().findItem(R.id.action_search);
        // The search item is hidden while the favourites page shows at start, and visible once a
        // category page is shown.
        assertFalse(buscar.isVisible());

        ListView list = pagina(2);
        buscar = shadowOf(activity).getOptionsMenu().findItem(R.id.action_search);
        assertTrue(buscar.isVisible());
        SearchView searchView = (SearchView) buscar.getActionView();
        searchView.setQuery("ANDES", false);
        // ANDES matches Radio Andes regardless of case; the empty text below brings both rows
        // back.
        esperarFilas(list, 1);
        assertEquals("Radio Andes", nombre(list.getAdapter(), 0));
        searchView.setQuery("", false);
        esperarFilas(list, 2);
    }

    /** The filter works on a thread of its own and hands its result to the main thread. */
    private void esperarFilas(ListView list, int filas) throws InterruptedException {
        // Waits up to 500 rounds of 10 ms, about five seconds, idling the main looper each time so
        // that the filter's result can be published.
        for (int i = 0; i < 500 && list.getAdapter().getCount() != filas; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(filas, list.getAdapter().getCount());
    }

    @Test
    public void starMakesTheFavouritesTabListTheChannelAndUnmarkingTakesItOff() {
        ListView favoritos = pagina(0);
        View vacio = ((View) favoritos.getParent()).findViewById(R.id.list_empty);
        // With no favourite, the list is hidden and the empty view is shown.
        assertEquals(View.GONE, favoritos.getVisibility());
        assertEquals(View.VISIBLE, vacio.getVisibility());

        ((CheckBox) fila(pagina(1), 1).findViewById(R.id.favorito)).setChecked(true);

        // The favourites page is fetched again after the star on Austral TV, row 1 of Televisión,
        // has been set.
        favoritos = pagina(0);
        assertEquals(View.VISIBLE, favoritos.getVisibility());
        assertEquals(1, favoritos.getAdapter().getCount());
        assertEquals("Austral TV", nombre(favoritos.getAdapter(), 0));
        ((CheckBox) fila(favoritos, 0).findViewById(R.id.favorito)).setChecked(false);
        // Un-marking on the favourites tab removes the row at once, without reloading the page.
        assertEquals(0, favoritos.getAdapter().getCount());
        // The stored flag is false too, read back through the DAO for Austral TV.
        assertFalse(Database.getInstance(activity).canalDaoAccess().getCanalesByCategoria("television").get(1).getFavorito());
    }

    @Test
    public void tappingARowOpensTheChannelStream() {
        // Row 0 of Televisión is Canal Cordillera; tapping it starts an ACTION_VIEW for its URL.
        fila(pagina(1), 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/streams/canal-cordillera.m3u8", intent.getDataString());
    }
}
