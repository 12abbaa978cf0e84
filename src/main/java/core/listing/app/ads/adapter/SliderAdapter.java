package core.listing.app.ads.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.sytelor.app.charsoogh.utils.AppSettings;

import java.util.List;

import org.json.JSONArray;

/**
 * The pages of an ad's image slider: the main image first, then the gallery. An ad without
 * images has one empty entry, shown as the app's default image. Tapping an image opens it full
 * screen with pinch zoom.
 */
public class SliderAdapter extends PagerAdapter {
    final Context context;
    final List<String> images;

    public SliderAdapter(Context context, List<String> images, JSONArray gallery, String mainImage) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String image = images.get(position);
        if (image.length() > 0) {
            com.bumptech.glide.Glide.with(context).load(image).into(imageView);
            imageView.setOnClickListener(new SliderImageClickListener(this, position));
        } else {
            com.bumptech.glide.Glide.with(context).load(new AppSettings(context).getDefaultImage()).into(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
