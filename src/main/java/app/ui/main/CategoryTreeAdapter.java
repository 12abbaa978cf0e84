/*
 * Shows one level of a category tree and moves through it. items holds the level on screen, and
 * history is a stack of opened categories seeded with a root placeholder whose id is "0".
 * CategoryItemClickListener pushes onto history and swaps items forward; goBack pops and rebuilds
 * items from the children of the new top entry. mode decides what a tap on a leaf does.
 */
package app.ui.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryInfo;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryTreeAdapter extends RecyclerView.Adapter<CategoryTreeAdapter.CategoryTreeViewHolder> {
    /**
     * The level on screen; navigation replaces the whole list rather than editing it.
     */
    public List<CategoryInfo> items;
    public Context context;
    /**
     * Starts holding only the root placeholder; each category opened adds one entry on top.
     */
    public List<CategoryInfo> history;
    /** "new" where a leaf picks the category of a new ad; null where it opens the category's ads. */
    public String mode;
    /**
     * Optional; when set, its scroll position is reset after moving down a level.
     */
    NestedScrollView scrollView;

    public CategoryTreeAdapter(Context context, List<CategoryInfo> items) {
        this.items = items;
        this.context = context;
        this.history = new ArrayList<>();
        // The placeholder has only its id set; goBack returns false before it would read the
        // placeholder's children.
        this.history.add(new CategoryInfo(null, "0", null, null, null));
    }

    public CategoryTreeAdapter(Context context, List<CategoryInfo> items, String mode) {
        this.items = items;
        this.context = context;
        this.mode = mode;
        this.history = new ArrayList<>();
        this.history.add(new CategoryInfo(null, "0", null, null, null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onBindViewHolder(CategoryTreeViewHolder holder, int position) {
        final CategoryInfo item = items.get(position);
        AppSettings.getInstance(context);
        holder.title.setText(item.title);
        // An image of "false" in any case, or an empty one, shows the built-in category icon
        // tinted black with 8px padding instead of loading.
        if ((item.image.equalsIgnoreCase("false")) || (item.image.length() == 0)) {
            holder.image.setImageResource(R.drawable.ic_cat_main);
            holder.image.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.black));
            holder.image.setPadding(8, 8, 8, 8);
        } else {
            // A recycled holder may still carry the placeholder's padding and tint, so both are
            // cleared before the Glide load at 150 by 150.
            holder.image.setPadding(0, 0, 0, 0);
            holder.image.clearColorFilter();
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(item.image);
            requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().override(150, 150));
            requestBuilder.into(holder.image);
        }
        holder.itemView.setOnClickListener(new CategoryItemClickListener(this, item));
    }


    @Override
    public CategoryTreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycler_category_row, parent, false);
        return new CategoryTreeViewHolder(itemView);
    }

    /**
     * Moves up one level by popping the top entry and showing the children of the entry beneath
     * it. Example: with history [root, A, B], B is removed, size 2 remains, items become A's
     * children and it returns true. Again: A is removed, size is 1, it returns false and items
     * stay as A's children. From [root] alone the list empties and it also returns false.
     */
    public boolean goBack() {
        history.remove(history.size() - 1);
        if (history.size() == 1 || history.size() == 0) return false;
        CategoryInfo backItem = history.get(history.size() - 1);
        List<CategoryInfo> children = new ArrayList<>();
        // Children are rebuilt from JSON with the same rule as a forward tap: an entry that fails
        // to parse is logged and skipped.
        for (int i = 0; i < backItem.children.length(); i++) {
            try {
                JSONObject temp = backItem.children.getJSONObject(i);
                children.add(new CategoryInfo(temp.get("title").toString(), temp.get("id").toString(), temp.get("image").toString(), temp.getJSONArray("children"), temp.get("count").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        items = children;
        notifyDataSetChanged();

        return true;
    }

    public class CategoryTreeViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public CategoryTreeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_cat);
            image = itemView.findViewById(R.id.iv_cat);

        }
    }
}
