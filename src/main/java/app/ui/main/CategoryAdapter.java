/*
 * Shows CategoryItem titles as cards tinted with the app's accent color and sends taps to
 * CategoryClickListener. Each tap goes either to an ActivityBlog context or to the BlogFragment
 * listener. The two-argument constructor leaves listener null, so an adapter built with it reaches
 * a category only through an ActivityBlog context.
 */
package app.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.blog.ui.BlogFragment;
import app.model.CategoryItem;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public Context context;
    public List<CategoryItem> categories;
    /**
     * Read by CategoryClickListener only when the context is not an ActivityBlog.
     */
    BlogFragment listener;

    public CategoryAdapter(Context context, List<CategoryItem> categories) {
        this.context = context;
        this.categories = categories;
    }
    public CategoryAdapter(Context context, List<CategoryItem> categories,BlogFragment listener) {
        this.context = context;
        this.categories = categories;
        this.listener=listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.category_row, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.title.setText(categories.get(position).title);
        // The accent color is stored without the leading '#', which is added here, so a value like
        // RRGGBB becomes #RRGGBB; a malformed value makes parseColor throw
        // IllegalArgumentException.
        holder.card.setCardBackgroundColor(Color.parseColor("#" + AppSettings.getInstance(context).getAccentColor()));
        // The listener captures the position at bind time and reads the title and id from
        // categories when tapped.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public CardView card;


        public CategoryViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card_cat);
            title = itemView.findViewById(R.id.category_row_tv);

        }
    }
}
