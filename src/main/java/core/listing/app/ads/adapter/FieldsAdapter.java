/*
 * Binds each row of an ad's detail fields to a name view and a value view, grouping the digits of
 * values flagged numeric.
 */
package core.listing.app.ads.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.turboo.app.android.R;

import java.math.BigInteger;
import java.util.List;

/**
 * The details of an ad, one row a field: {name, value, is_only, only_admin, is_numeric}. Numeric
 * values are shown with grouped digits, e.g. 1500000 as 1,500,000.
 */
public class FieldsAdapter extends RecyclerView.Adapter<FieldsAdapter.FieldViewHolder> {
    final Context context;
    /**
     * Each array needs at least five entries; only indexes 0 (name), 1 (value) and 4 (the numeric
     * flag) are read here.
     */
    final List<String[]> fields;

    public FieldsAdapter(Context context, List<String[]> fields) {
        this.context = context;
        this.fields = fields;
    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FieldViewHolder(LayoutInflater.from(context).inflate(R.layout.ad_field_row, parent, false));
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        String[] field = fields.get(position);
        String value = field[1];
        // Only the flag "yes", in any case, counts as numeric; %,d groups by the default locale,
        // so with an English one 1500000 becomes 1,500,000.
        if (field[4].equalsIgnoreCase("yes")) {
            // A value BigInteger cannot parse, such as 12.5 or an empty string, throws and is
            // shown as it came.
            try {
                value = String.format("%,d", new BigInteger(value));
            } catch (Exception e) {
            }
        }
        holder.name.setText(field[0]);
        holder.value.setText(value);
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    public class FieldViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView value;

        public FieldViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.field_name_tv);
            value = itemView.findViewById(R.id.field_value_tv);
        }
    }
}
