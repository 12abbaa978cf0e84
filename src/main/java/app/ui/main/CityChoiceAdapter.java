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

/**
 * The city picker of the city dialog: rows {id, name}, filtered by the typed text. A row click
 * stores the city (CityChoiceClickListener); adType tags the flow to resume afterwards ("newad",
 * "myads"), null for the first choice on the splash screen.
 */
public class CityChoiceAdapter extends RecyclerView.Adapter<CityChoiceAdapter.CityHolder> {

    final Context context;
    final Dialog dialog;
    final String adType;
    private final List<String[]> allCities;
    private List<String[]> cities;

    public CityChoiceAdapter(Context context, List<String[]> cities, Dialog dialog, String adType) {
        this.context = context;
        this.allCities = cities;
        this.cities = cities;
        this.dialog = dialog;
        this.adType = adType;
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(context).inflate(R.layout.city_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int position) {
        String[] city = cities.get(position);
        holder.name.setText(city[1]);
        holder.itemView.setOnClickListener(new CityChoiceClickListener(this, city[0], city));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /** Shows the cities whose names hold the text. */
    public void filter(String text) {
        List<String[]> matching = new ArrayList<>();
        for (String[] city : allCities) {
            if (General.getInstance().matches(city[1], text)) {
                matching.add(city);
            }
        }
        cities = matching;
        notifyDataSetChanged();
    }

    public void resetFilter() {
        cities = allCities;
        notifyDataSetChanged();
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        final TextView name;

        CityHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title_tv);
        }
    }
}
