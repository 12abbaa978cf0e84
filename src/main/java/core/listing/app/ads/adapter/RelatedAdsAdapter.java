/*
 * Binds a list of AdItem objects to rows: each row shows the title, loads the image with Glide
 * into its ImageView, and gets a click listener that opens that ad by id.
 */
package core.listing.app.ads.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.AppSettings;

import core.listing.app.ads.model.AdItem;

import ir.turboo.app.android.R;

import java.util.List;

/**
 * A sideways strip of ads (related ads, the advertiser's other ads): image and title; a tap opens
 * the ad.
 */
public class RelatedAdsAdapter extends RecyclerView.Adapter<RelatedAdsAdapter.AdViewHolder> {
    final Context context;
    /**
     * Held as given, not copied, and read by position on every bind.
     */
    final List<AdItem> ads;

    public RelatedAdsAdapter(Context context, List<AdItem> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.related_ad_row, parent, false));
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
        // The ad's image must not be null, since its length is read below.
        AdItem ad = ads.get(position);
        holder.title.setText(ad.title);
        // An ad without an image ("" or "false") shows the app's default image.
        String image = ad.image.length() > 0 && !ad.image.equalsIgnoreCase("false") ? ad.image : new AppSettings(context).getDefaultImage();
        // Glide replaces whatever image a recycled row held before.
        com.bumptech.glide.Glide.with(context).load(image).into(holder.image);
        // A new listener is set on each bind, so a recycled row opens the ad it shows now, not the
        // one it showed before.
        holder.itemView.setOnClickListener(new RelatedAdClickListener(this, ad.id));
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;

        public AdViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.related_ad_title_tv);
            image = itemView.findViewById(R.id.related_ad_iv);
        }
    }
}
