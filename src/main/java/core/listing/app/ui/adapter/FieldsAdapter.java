/*
 * Builds one FieldItem per field in the constructor, seeded with any earlier chosen value, and
 * binds each row to either a Spinner of options or an EditText. The listeners attached at bind
 * time write straight into that row's FieldItem, so getFields returns the current choices without
 * reading the views. Row views are recycled, so each bind detaches the old listeners before
 * filling the views and attaches new ones after.
 */
package core.listing.app.ui.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.listing.app.ui.model.FieldItem;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The sort screen's filter rows, one a category field ({meta_key, title, type: "text", "number" or
 * "select" with its options}): a choice is picked from its options ("none matter" first), any
 * other field is typed. Values chosen before ([{meta_key, selected_value}]) are filled in.
 */
public class FieldsAdapter extends RecyclerView.Adapter<FieldsAdapter.FieldHolder> {
    final Context context;
    final List<JSONObject> fields;
    /**
     * Parallel to fields: items.get(i) belongs to fields.get(i).
     */
    final List<FieldItem> items = new ArrayList<>();

    public FieldsAdapter(Context context, List<JSONObject> fields, JSONArray chosen) {
        this.context = context;
        this.fields = fields;
        for (JSONObject field : fields) {
            String metaKey = field.optString("meta_key");
            String value = "";
            // chosen may be null; if more than one entry has the meta key, the last one's value is
            // kept, and a field with none starts with an empty string.
            for (int i = 0; chosen != null && i < chosen.length(); i++) {
                JSONObject old = chosen.optJSONObject(i);
                if (old != null && old.optString("meta_key").equals(metaKey)) value = old.optString("selected_value");
            }
            String type = field.optString("type");
            // numeric is "yes" only for type "number", in any case, which later picks the number
            // keypad.
            items.add(new FieldItem(metaKey, value, type.equalsIgnoreCase("number") ? "yes" : "no", type));
        }
    }

    /** The values as chosen now, one per field. */
    public List<FieldItem> getFields() {
        // The same list the listeners write into, not a copy.
        return items;
    }

    @Override
    public FieldHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FieldHolder(LayoutInflater.from(context).inflate(R.layout.sort_field_row, parent, false));
    }

    @Override
    public void onBindViewHolder(FieldHolder holder, int position) {
        JSONObject field = fields.get(position);
        FieldItem item = items.get(position);
        holder.title.setText(field.optString("title"));
        // A recycled row first drops the listeners of the field it showed before.
        holder.valueInput.removeTextChangedListener(holder.watcher);
        // Otherwise setText and setSelection below would write this field's value into the item of
        // the row's earlier field.
        holder.valueChoice.setOnItemSelectedListener(null);
        JSONArray options = field.optJSONArray("options");
        if (item.type.equalsIgnoreCase("select") && options != null) {
            List<String> choices = new ArrayList<>();
            choices.add(context.getString(R.string.none_matter));
            for (int i = 0; i < options.length(); i++) choices.add(options.optString(i));
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, choices);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.valueChoice.setAdapter(adapter);
            // A stored value not among the choices, such as the empty start value, gives indexOf
            // -1 and falls back to position 0, the none-matter entry.
            holder.valueChoice.setSelection(Math.max(0, choices.indexOf(item.value)));
            holder.valueChoice.setOnItemSelectedListener(new FieldChoiceListener(item));
            holder.valueChoice.setVisibility(View.VISIBLE);
            holder.valueInput.setVisibility(View.GONE);
        } else {
            // Reached for text and number fields and for a select field whose options array is
            // missing.
            holder.valueInput.setInputType(item.numeric.equalsIgnoreCase("yes") ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
            holder.valueInput.setText(item.value);
            // Kept in the holder so the next bind can detach it.
            holder.watcher = new FieldValueWatcher(item);
            holder.valueInput.addTextChangedListener(holder.watcher);
            holder.valueInput.setVisibility(View.VISIBLE);
            holder.valueChoice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    public static class FieldHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final EditText valueInput;
        final Spinner valueChoice;
        FieldValueWatcher watcher;

        FieldHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_tv);
            valueInput = itemView.findViewById(R.id.value_et);
            valueChoice = itemView.findViewById(R.id.value_sp);
        }
    }
}
