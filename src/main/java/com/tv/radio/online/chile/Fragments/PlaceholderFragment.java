/*
 * Shows one tab page of channels. Section 1 lists favourites with an empty-state message, and
 * every other section lists the channels of the category stored as the tag of the matching tab in
 * the activity's TabLayout. newInstance stores the 1-based section number in the arguments, and
 * each lifecycle callback reads it back to pick its branch. onCreateView loads rows through the
 * Database DAO into a CanalAdapter, and the options-menu search filters that adapter only on
 * category pages. When the favourites page becomes visible it detaches and reattaches itself, so
 * its view and list are rebuilt from current data.
 */
package com.tv.radio.online.chile.Fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tv.radio.online.chile.Adapter.CanalAdapter;
import com.tv.radio.online.chile.Database.Database;
import com.tv.radio.online.chile.Pojo.CanalF;
import com.tv.radio.online.chile.R;

import java.util.ArrayList;

/**
 * Tab page listing the channels of a category, or the favourites on the first tab.
 */


public class PlaceholderFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private SearchView searchView;
    private MenuItem searchMenuItem;
    private LayoutInflater inflater;
    ViewPager mViewPager;
    private CanalAdapter canalAdapter;
    ViewGroup container;
    private ListView listView;
    private ArrayList<CanalF> arrayList;
    private TabLayout tabLayout;

    /**
     * Converts the 1-based section number into a 0-based TabLayout index; section 3 gives tab 2.
     */
    private Integer getTabPosition() {
        return getArguments().getInt(ARG_SECTION_NUMBER) - 1;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebuild the favourites tab whenever it becomes visible
        if (getArguments().getInt(ARG_SECTION_NUMBER) == 1 && isVisibleToUser && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater mif) {
        super.onCreateOptionsMenu(menu, mif);
        // Clearing first drops items already in the shared menu, so repeated calls leave exactly
        // one set of menu_tab_main items.
        menu.clear();
        mif.inflate(R.menu.menu_tab_main, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        // The favourites page hides the search item, and the text listener below also skips
        // filtering for it.
        if (getArguments().getInt(ARG_SECTION_NUMBER) != 1) {
            searchView.setQueryHint("Buscar Canal");
            searchMenuItem.setVisible(true);
        } else {
            searchView.setQueryHint("");
            searchMenuItem.setVisible(false);
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting closes and collapses the search widget, and returning true marks the
                // query as handled.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                searchMenuItem.collapseActionView();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (getArguments().getInt(ARG_SECTION_NUMBER) != 1) {
                    // Each text change passes the whole current query to the adapter's filter, so
                    // clearing the text passes an empty query.
                    canalAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });
    }

    /**
     * Stores sectionNumber in the arguments bundle. Instances need to come from here, because
     * every other method calls getArguments() without a null check.
     */
    public static PlaceholderFragment newInstance(int sectionNumber) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        tabLayout = getActivity().findViewById(R.id.tabs);
        mViewPager = getActivity().findViewById(R.id.container);
        this.container = container;
        this.inflater = inflater;
        setHasOptionsMenu(true);
        View rootView;
        if (getArguments().getInt(ARG_SECTION_NUMBER) != 1) {
            // The category key is the tag of the tab at this page's index, cast to String.
            String categoria = (String) tabLayout.getTabAt(getTabPosition()).getTag();
            rootView = inflater.inflate(R.layout.fragment_lista, container, false);
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_lista, null);
            }
            // Rows are copied into a new list owned by this fragment and handed to the adapter
            // with false; the favourites branch passes true for the same flag.
            arrayList = new ArrayList<>(Database.getInstance(getContext()).canalDaoAccess().getCanalesByCategoria(categoria));
            canalAdapter = new CanalAdapter(getContext(), arrayList, false);
            listView = rootView.findViewById(R.id.list);
            listView.setTextFilterEnabled(true);
            listView.setAdapter(canalAdapter);
            canalAdapter.notifyDataSetChanged();
        } else {
            rootView = inflater.inflate(R.layout.fragment_favoritos, container, false);
            TextView viewEmpty = rootView.findViewById(R.id.list_empty);
            listView = rootView.findViewById(R.id.list);
            listView.setTextFilterEnabled(true);
            arrayList = new ArrayList<>(Database.getInstance(getContext()).canalDaoAccess().getCanalesFavoritos());
            canalAdapter = new CanalAdapter(getContext(), arrayList, true);
            listView.setAdapter(canalAdapter);
            canalAdapter.notifyDataSetChanged();
            // With no favourites the list is hidden and the list_empty text is shown instead;
            // otherwise the reverse.
            if (canalAdapter.isEmpty()) {
                listView.setVisibility(View.GONE);
                viewEmpty.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
                viewEmpty.setVisibility(View.GONE);
            }
            canalAdapter.notifyDataSetChanged();
        }
        return rootView;
    }

}
