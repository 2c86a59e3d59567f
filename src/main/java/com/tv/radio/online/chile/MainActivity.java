package com.tv.radio.online.chile;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.tv.radio.online.chile.Database.Database;
import com.tv.radio.online.chile.Fragments.PlaceholderFragment;
import com.tv.radio.online.chile.Model.Canal;
import com.tv.radio.online.chile.Model.Categoria;

/**
 * The launcher: stores the bundled base data, then shows the favourites tab and one tab per active
 * category, each tab a page of the pager.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Database database = Database.getInstance(this);
        database.canalDaoAccess().insertCanales(Canal.populateData(this));
        database.categoriaDaoAccess().insertCategorias(Categoria.populateData(this));

        // PlaceholderFragment reads each category from its tab's tag, so the tabs are made here and
        // not by setupWithViewPager, which would drop the tags.
        final TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.favoritos));
        for (Categoria categoria : database.categoriaDaoAccess().getCategorias()) {
            tabLayout.addTab(tabLayout.newTab().setText(categoria.getNombre()).setTag(categoria.getNombre_id()));
        }

        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PlaceholderFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                return tabLayout.getTabCount();
            }
        });
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
