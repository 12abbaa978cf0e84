/*
 * Lists cities as [id, name] string arrays inside a dialog, showing the name and handing the id to
 * CityClickListener on tap. filter narrows the shown list by General.matches on names, and
 * resetCities restores the full list. cities and allCities start as the same list object. filter
 * assigns a new list, so the original stays intact in allCities.
 */
package app.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
    List<String[]> cities;
    Context context;
    Dialog dialog;
    /**
     * The full list given at construction, used by resetCities and passed on by CityClickListener.
     */
    List<String[]> allCities;

    public CityAdapter(Context context, List<String[]> items, Dialog dialog) {
        this.cities = items;
        this.context = context;
        this.dialog = dialog;
        this.allCities = items;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.city_row, parent, false);
        return new CityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        final String[] item = cities.get(position);
        // Index 0 is the city id and index 1 the display name, so each array needs at least two
        // entries.
        holder.name.setText(item[1]);
        String cityId = item[0];
        holder.itemView.setOnClickListener(new CityClickListener(this, cityId));
    }


    @Override
    public int getItemCount() {
        return cities.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public CityViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title_tv);
        }
    }

    /**
     * Searches the list now shown rather than allCities, so calls narrow cumulatively: filtering
     * by "a" then "ab" searches only the "a" results, and a wider text finds nothing new until
     * resetCities is called.
     */
    public void filter(String text) {
        List<String[]> temp = this.cities;
        List<String[]> filterdNames = new ArrayList<>();

        for (int i = 0; i < temp.size(); i++) {
            if (General.getInstance().matches(temp.get(i)[1], text)) {
                filterdNames.add(temp.get(i));
            }
        }
        // A fresh list is assigned, so allCities keeps every city.
        this.cities = filterdNames;
        notifyDataSetChanged();
    }

    public void resetCities() {
        this.cities = this.allCities;
        notifyDataSetChanged();
    }
}
