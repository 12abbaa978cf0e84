/*
 * Shows district rows in a list and narrows them by a search text. allItems keeps every row given
 * at construction, while items is the list being shown. Filtering builds a new list from allItems
 * and resetting points back to allItems, so allItems itself is never changed.
 */
package app.module.core.common.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * District picker of the new-ad and edit-ad forms, in a dialog with a search box. Rows are {id,
 * title}; a pick sets the form's district and closes the dialog.
 */
public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictViewHolder> {
    final Context context;
    final Dialog dialog;
    /**
     * This is the list passed in, used as it is; this class never adds or removes rows.
     */
    final List<String[]> allItems;
    List<String[]> items;

    public DistrictAdapter(Context context, List<String[]> items, Dialog dialog) {
        this.context = context;
        this.allItems = items;
        this.items = items;
        this.dialog = dialog;
    }

    /** Keeps the rows whose title contains the text, ignoring case. */
    public void filter(String text) {
        List<String[]> found = new ArrayList<>();
        for (String[] item : allItems) {
            // Each search starts again from all rows, so the earlier result does not matter. An
            // empty text matches every row, and a null text throws.
            if (item[1].toLowerCase().contains(text.toLowerCase())) found.add(item);
        }
        items = found;
        notifyDataSetChanged();
    }

    public void resetFilter() {
        items = allItems;
        notifyDataSetChanged();
    }

    @Override
    public DistrictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DistrictViewHolder(LayoutInflater.from(context).inflate(R.layout.city_row, parent, false));
    }

    @Override
    public void onBindViewHolder(DistrictViewHolder holder, int position) {
        holder.title.setText(items.get(position)[1]);
        // The listener takes the row array from the shown list, so a pick after filtering sends
        // that row's id and title.
        holder.itemView.setOnClickListener(new DistrictClickListener(this, items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_tv);
        }
    }
}
