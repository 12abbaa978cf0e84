/*
 * A RecyclerView adapter over String[] rows for the profile tab's links. Each bind shows the row's
 * title, loads its icon with Glide when one is given, and attaches a new CustomLinkClickListener
 * for the row's link. The adapter never changes its list after construction.
 */
package app.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.turboo.app.android.R;

import java.util.List;

/** The profile tab's custom links from the settings: rows {img, title, value}, the value a link to open. */
public class CustomLinksAdapter extends RecyclerView.Adapter<CustomLinksAdapter.LinkHolder> {

    final Context context;
    /**
     * Each row must hold at least three entries, because bind reads indexes 0, 1 and 2.
     */
    private final List<String[]> links;

    public CustomLinksAdapter(Context context, List<String[]> links) {
        this.context = context;
        this.links = links;
    }

    @Override
    public LinkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinkHolder(LayoutInflater.from(context).inflate(R.layout.custom_link_row, parent, false));
    }

    @Override
    public void onBindViewHolder(LinkHolder holder, int position) {
        String[] link = links.get(position);
        holder.title.setText(link[1]);
        // The icon is loaded only when the image entry is non-empty and is not the word "false" in
        // any case. Otherwise this bind starts no load.
        if (link[0].length() > 0 && !link[0].equalsIgnoreCase("false")) {
            com.bumptech.glide.Glide.with(context).load(link[0]).into(holder.icon);
        }
        // A new listener is attached on every bind, so a recycled holder opens the link of the row
        // it now shows.
        holder.itemView.setOnClickListener(new CustomLinkClickListener(this, link[2]));
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    static class LinkHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        LinkHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.link_icon);
            title = itemView.findViewById(R.id.link_title);
        }
    }
}
