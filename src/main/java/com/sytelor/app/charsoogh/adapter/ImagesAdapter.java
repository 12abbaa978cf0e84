package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The image strip of the new-ad and edit-ad forms: each uploaded picture with its server id. The
 * first one is the ad's main image; a tap removes a picture.
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {
    final Context context;
    final List<Bitmap> bitmaps = new ArrayList<>();
    final List<String> paths = new ArrayList<>();
    final List<String> ids = new ArrayList<>();

    public ImagesAdapter(Context context) {
        this.context = context;
    }

    /** Adds an uploaded picture: its bitmap, its encoded text and the id the server gave it. */
    public void addImage(Bitmap bitmap, String path, String id) {
        bitmaps.add(bitmap);
        paths.add(path);
        ids.add(id);
        notifyDataSetChanged();
    }

    void removeImage(int position) {
        bitmaps.remove(position);
        paths.remove(position);
        ids.remove(position);
        notifyDataSetChanged();
    }

    /** The server id of the main image, or "" when there is none. */
    public String getMainImage() {
        return ids.isEmpty() ? "" : ids.get(0);
    }

    /** The server ids of the other images, comma separated. */
    public String getImages() {
        return ids.size() < 2 ? "" : android.text.TextUtils.join(",", ids.subList(1, ids.size()));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.image_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.image.setImageBitmap(bitmaps.get(position));
        holder.itemView.setOnClickListener(new RemoveImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_iv);
        }
    }
}
