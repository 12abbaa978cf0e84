package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.AppSettings;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The list of ads every ad list shows (home, category archive, search, featured, favourites, the
 * user's own ads, an advertiser's ads), from the server's post summaries: ID, title, image, price,
 * cat_id, date, human_diff, city, featured ("true") and is_ladder ("yes"). A row opens the ad.
 */
public class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.PostHolder> {

    public final Context context;
    JSONArray posts;

    public PostsAdapter(Context context, JSONArray posts) {
        this.context = context;
        this.posts = posts;
    }

    /** Shows the given posts in place of the current ones (a first page or a refresh). */
    public void setPosts(JSONArray posts) {
        this.posts = posts;
        notifyDataSetChanged();
    }

    /** Appends a further page. */
    public void addPosts(JSONArray more) throws JSONException {
        int start = posts.length();
        for (int i = 0; i < more.length(); i++) {
            posts.put(more.get(i));
        }
        notifyItemRangeInserted(start, more.length());
    }

    @Override
    public PostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostHolder(LayoutInflater.from(context).inflate(R.layout.post_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PostHolder holder, int position) {
        // A post with a missing key keeps the row's views as they were, like the other lists.
        try {
            JSONObject post = posts.getJSONObject(position);
            String postId = post.get("ID").toString();
            holder.title.setText(StringEscapeUtils.unescapeHtml4(post.get("title").toString()));
            holder.price.setText(priceText(post));
            holder.date.setText(post.optString("city") + "  " + post.optString("human_diff"));
            holder.badge.setVisibility(post.optString("featured").equalsIgnoreCase("true")
                    || post.optString("is_ladder").equalsIgnoreCase("yes") ? View.VISIBLE : View.GONE);
            holder.badge.setText(post.optString("featured").equalsIgnoreCase("true") ? R.string.featured : R.string.ladder);
            String image = post.optString("image");
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context)
                    .load(image.length() == 0 || image.equalsIgnoreCase("false") ? new AppSettings(context).getDefaultImage() : image);
            requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().override(200, 200).placeholder(R.drawable.ic_preloader));
            requestBuilder.into(holder.image);
            holder.itemView.setOnClickListener(new PostClickListener(this, postId));
            bindActions(holder, post);
        } catch (Exception e) {
        }
    }

    /** Lists that act on their ads (the user's own ads) show the row's action buttons here. */
    protected void bindActions(PostHolder holder, JSONObject post) throws JSONException {
        holder.edit.setVisibility(View.GONE);
        holder.upgrade.setVisibility(View.GONE);
    }

    String priceText(JSONObject post) {
        String price = post.optString("price");
        if (General.isPriceHidden(context, post.optString("cat_id"))) {
            return "";
        }
        if (price.equals("") || price.equals("0")) {
            return new AppSettings(context).getFreePriceText();
        }
        try {
            return String.format(Locale.ENGLISH, "%,d", Long.parseLong(price)) + " " + new AppSettings(context).getCurrency();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    @Override
    public int getItemCount() {
        return posts.length();
    }

    public static class PostHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;
        public final TextView date;
        public final TextView badge;
        public final ImageView image;
        public final TextView edit;
        public final TextView upgrade;

        public PostHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.post_title);
            price = itemView.findViewById(R.id.post_price);
            date = itemView.findViewById(R.id.post_date);
            badge = itemView.findViewById(R.id.post_badge);
            image = itemView.findViewById(R.id.post_image);
            edit = itemView.findViewById(R.id.post_edit);
            upgrade = itemView.findViewById(R.id.post_upgrade);
        }
    }
}
