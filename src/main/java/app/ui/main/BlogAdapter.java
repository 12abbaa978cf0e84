/*
 * Binds a JSON array of blog posts into a RecyclerView, one inflated row per array element,
 * showing the HTML-unescaped title and an image loaded through Glide at 200 by 200. The adapter
 * keeps the array it was given, and addBlogs appends into that same array before redrawing, so
 * more posts grow the list in place. Each bound row gets a BlogClickListener holding the adapter
 * and that post's JSON object.
 */
package app.ui.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogViewHolder> {

    Context context;
    JSONArray blogs;

    public BlogAdapter(Context context, JSONArray blogs) {
        this.context = context;
        this.blogs = blogs;
    }

    @Override
    public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=LayoutInflater.from(context).inflate(R.layout.blog_item,parent,false);
        return new BlogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BlogViewHolder holder, int position) {
        try {
            // The position indexes the JSON array directly, so row order is array order.
            JSONObject blog = blogs.getJSONObject(position);
            // HTML entities in the title, such as &amp;, are turned into their characters before
            // display.
            holder.title.setText(StringEscapeUtils.unescapeHtml4(blog.get("title").toString()));
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder;

            // An empty image string falls back to the app's default image. Both branches pass the
            // same override(200, 200) option.
            if(blog.get("image").toString().length()==0){
                requestBuilder=com.bumptech.glide.Glide.with(context).load(new AppSettings(context).getDefaultImage());
                requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().override(200, 200));
            }else {
                requestBuilder=com.bumptech.glide.Glide.with(context).load(blog.get("image").toString());
                requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().override(200, 200));
            }
            requestBuilder.into(holder.image);


            // The listener is set again on every bind, so a recycled row always points at the post
            // now bound to it.
            holder.itemView.setOnClickListener(new BlogClickListener(this, blog));

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // The count follows the live array length, so posts appended by addBlogs are included.
        return blogs.length();
    }

    public class BlogViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;

        public BlogViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_tv);
            image = itemView.findViewById(R.id.iv_blog);

        }
    }

    /**
     * Appends each element of newBlogs in order with no duplicate check, then rebinds every row
     * rather than signalling an inserted range.
     */
    public void addBlogs(JSONArray newBlogs) {
        try {
            for(int i=0;i<newBlogs.length();i++){
                blogs.put(newBlogs.get(i));
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            // JSONException is checked, and sneakyThrow rethrows it unchanged without this method
            // declaring it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
