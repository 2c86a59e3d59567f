/*
 * Backs a channel list. Each row shows a CanalF's name, a drawable looked up by name and a star
 * that writes a Favorito row through Room, and a tap on the row opens the channel's URL with
 * ACTION_VIEW. Two lists are kept: the full one given by the caller, and the shown one, which
 * starts as that same list object and becomes a new list after any filtering. getView reads only
 * the shown list, while the filter always picks from the full one and publishes its result back on
 * the main thread. On the favourites tab an un-marked channel is removed from both lists.
 */
package com.tv.radio.online.chile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.tv.radio.online.chile.Database.Database;
import com.tv.radio.online.chile.Model.Favorito;
import com.tv.radio.online.chile.Pojo.CanalF;
import com.tv.radio.online.chile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a tab: the channel's name, its image and its favourite star. Tapping a row opens the
 * channel's stream in the phone's player.
 */
public class CanalAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    /**
     * The caller's own list object is held here, not a copy, so removals here change the caller's
     * list too.
     */
    private final ArrayList<CanalF> canales;
    /**
     * What getCount, getItem and getView read; it is the same object as canales until
     * publishResults puts a filtered list in its place.
     */
    private List<CanalF> canalesFiltrados;
    // True on the favourites tab, where un-marking a channel takes its row off the list.
    private final boolean favoritos;

    public CanalAdapter(Context context, ArrayList<CanalF> canales, boolean favoritos) {
        this.context = context;
        this.canales = canales;
        this.canalesFiltrados = canales;
        this.favoritos = favoritos;
    }

    @Override
    public int getCount() {
        return canalesFiltrados.size();
    }

    @Override
    public CanalF getItem(int position) {
        return canalesFiltrados.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when rows are removed or filtered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Only a new row is inflated; a recycled convertView keeps its old text, image and
            // listeners until they are set below.
            view = LayoutInflater.from(context).inflate(R.layout.item_canal, parent, false);
        }
        final CanalF canal = getItem(position);
        ((TextView) view.findViewById(R.id.nombre)).setText(canal.getNombre());
        ((ImageView) view.findViewById(R.id.imagen)).setImageResource(
                context.getResources().getIdentifier(canal.getResource_image(), "drawable", context.getPackageName()));
        CheckBox favorito = view.findViewById(R.id.favorito);
        // A recycled row still holds the listener of its former channel.
        favorito.setOnCheckedChangeListener(null);
        // The state is set while no listener is attached, so showing a row never writes to the
        // database.
        favorito.setChecked(canal.getFavorito());
        favorito.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Marking and un-marking both store a row with the new state, then the in-memory
                // CanalF follows so that a re-bound row shows it.
                Database.getInstance(context).favoritoDaoAccess().insertFavorito(new Favorito(canal.getNombre_id(), isChecked));
                canal.setFavorito(isChecked);
                if (favoritos && !isChecked) {
                    // Until a filter has run, both fields hold one list, so the second remove
                    // finds nothing; after filtering, the channel leaves both lists.
                    canales.remove(canal);
                    canalesFiltrados.remove(canal);
                    notifyDataSetChanged();
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(canal.getResource_url())));
            }
        });
        return view;
    }

    /**
     * Keeps the channels whose name contains the text, ignoring case, always picked from the whole
     * list; an empty text keeps them all.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint counts as empty, and every name contains the empty string, so
                // all channels stay. For example "ANDES" becomes "andes", which "radio andes"
                // contains and "onda pacifico" does not.
                String texto = constraint == null ? "" : constraint.toString().toLowerCase();
                List<CanalF> resultado = new ArrayList<>();
                for (CanalF canal : canales) {
                    if (canal.getNombre().toLowerCase().contains(texto)) {
                        resultado.add(canal);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = resultado;
                results.count = resultado.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A new list replaces the shown one, so from here on canalesFiltrados and canales
                // are separate objects.
                canalesFiltrados = (List<CanalF>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
