/*
 * Backs a RecyclerView form of category fields, one field_row per JSON object in fieldList, and
 * keeps the values typed or picked in fieldData, keyed by meta_key. The two-argument constructor
 * seeds fieldData from each field's value. The four-argument one takes a caller's fieldData and a
 * row to flag, so the form can be rebuilt with its entries kept and the row from
 * getFirstMissingPosition marked. Binding shows a spinner or an edit text for each row and
 * attaches a listener built with this adapter and the row's meta_key.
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

import ir.turboo.app.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The category's own fields of the new-ad and edit-ad forms. Each field of the server's list has
 * meta_key, title, type ("text", "number" or "select" with its options), required ("yes") and, when
 * editing, its value. fieldData holds the entered value of each meta_key.
 */
public class NewAdvertiseFieldsAdapter extends RecyclerView.Adapter<NewAdvertiseFieldsAdapter.FieldViewHolder> {
    /**
     * Used to inflate rows, to build the spinner adapters and to look up the missing-field
     * message.
     */
    final Context context;
    public final List<JSONObject> fieldList;
    /**
     * The adapter writes into this same object, so a caller that holds it sees the current
     * entries; a meta_key absent here reads as an empty string through optString.
     */
    public final JSONObject fieldData;
    /** The row that is shown as missing, or -1. */
    final int missingPosition;

    public NewAdvertiseFieldsAdapter(Context context, List<JSONObject> fieldList) {
        this(context, fieldList, initialValues(fieldList), -1);
    }

    public NewAdvertiseFieldsAdapter(Context context, List<JSONObject> fieldList, JSONObject fieldData, int missingPosition) {
        this.context = context;
        this.fieldList = fieldList;
        this.fieldData = fieldData;
        this.missingPosition = missingPosition;
    }

    /**
     * Maps each meta_key to its value, with optString turning a missing key or value into an empty
     * string; when two fields share a meta_key, the later value wins.
     */
    static JSONObject initialValues(List<JSONObject> fieldList) {
        JSONObject values = new JSONObject();
        for (JSONObject field : fieldList) {
            try {
                values.put(field.optString("meta_key"), field.optString("value"));
            } catch (org.json.JSONException ignored) {
            }
        }
        return values;
    }

    /** The first required field left empty, or -1 when none is. */
    public int getFirstMissingPosition() {
        for (int i = 0; i < fieldList.size(); i++) {
            JSONObject field = fieldList.get(i);
            // Example: for fields [optional a, required b holding "  ", required c empty], the
            // method returns 1, because b's value trims to empty and b is checked before c; "YES"
            // counts as required too.
            if (field.optString("required").equalsIgnoreCase("yes")
                    && fieldData.optString(field.optString("meta_key")).trim().length() == 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FieldViewHolder(LayoutInflater.from(context).inflate(R.layout.field_row, parent, false));
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        JSONObject field = fieldList.get(position);
        String metaKey = field.optString("meta_key");
        boolean required = field.optString("required").equalsIgnoreCase("yes");
        holder.title.setText(field.optString("title") + (required ? " *" : ""));
        // The holder may be recycled from another row, so its old watcher is detached first;
        // otherwise setText below would write this row's text under the previous row's meta_key.
        if (holder.watcher != null) holder.input.removeTextChangedListener(holder.watcher);
        JSONArray options = field.optJSONArray("options");
        if (field.optString("type").equalsIgnoreCase("select") && options != null) {
            holder.input.setVisibility(View.GONE);
            holder.spinner.setVisibility(View.VISIBLE);
            List<String> choices = new ArrayList<>();
            // A blank first choice stands for no selection, and Math.max sends a stored value that
            // is not among the options (indexOf gives -1) to it; for example, value "b" with
            // options [a, b] selects index 2.
            choices.add("");
            for (int i = 0; i < options.length(); i++) choices.add(options.optString(i));
            holder.spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, choices));
            holder.spinner.setSelection(Math.max(0, choices.indexOf(fieldData.optString(metaKey))));
            holder.spinner.setOnItemSelectedListener(new FieldSelectListener(this, metaKey, choices));
        } else {
            holder.spinner.setVisibility(View.GONE);
            holder.input.setVisibility(View.VISIBLE);
            // Every type other than number, and a select without an options array, gets a plain
            // text input.
            holder.input.setInputType(field.optString("type").equalsIgnoreCase("number")
                    ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
            holder.input.setText(fieldData.optString(metaKey));
            holder.watcher = new FieldTextWatcher(this, metaKey);
            holder.input.addTextChangedListener(holder.watcher);
        }
        // The error is cleared on every other row, so a recycled holder never keeps the error of
        // the row it showed before.
        holder.input.setError(position == missingPosition ? context.getString(R.string.should_enter_force_fields) : null);
    }

    @Override
    public int getItemCount() {
        return fieldList.size();
    }

    /**
     * Writes into fieldData and ignores the JSONException that put declares.
     */
    void setValue(String metaKey, String value) {
        try {
            fieldData.put(metaKey, value);
        } catch (org.json.JSONException ignored) {
        }
    }

    public class FieldViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public EditText input;
        public Spinner spinner;
        /**
         * The watcher now attached to input, kept so the next bind can detach it.
         */
        FieldTextWatcher watcher;

        public FieldViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_tv);
            input = itemView.findViewById(R.id.field_et);
            spinner = itemView.findViewById(R.id.field_spinner);
        }
    }
}
