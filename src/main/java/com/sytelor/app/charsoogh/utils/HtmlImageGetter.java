/*
 * Loads each image of HTML text shown in a TextView with Glide. getDrawable gives Html an empty
 * LevelListDrawable with zero bounds, so it takes no room, and aims the bitmap load at an
 * ImageTarget holding that same drawable. When the bitmap arrives, the target adds it as level 1,
 * sizes the bounds and sets the text again.
 */
package com.sytelor.app.charsoogh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of HTML text (ads, pages, blog posts) into the TextView showing it: each image
 * starts empty and, once loaded, is scaled to the view's width and the text is laid out again.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    final TextView textView;
    final Context context;

    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable drawable = new LevelListDrawable();
        drawable.setBounds(0, 0, 0, 0);
        com.bumptech.glide.Glide.with(context).asBitmap().load(source).into(new ImageTarget(drawable));
        return drawable;
    }

    class ImageTarget extends CustomTarget<Bitmap> {
        final LevelListDrawable drawable;

        ImageTarget(LevelListDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            // Fills the view's width but stretches a bitmap at most threefold; before layout the
            // view's width is 0, so the bitmap's own width is used. E.g. view 1080, bitmap
            // 400x300: min(1080, 1200) = 1080, height 300*1080/400 = 810.
            int width = textView.getWidth() > 0 ? Math.min(textView.getWidth(), bitmap.getWidth() * 3) : bitmap.getWidth();
            int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
            drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
            drawable.setBounds(0, 0, width, height);
            drawable.setLevel(1);
            // Setting the same text again makes the view lay it out anew, now with the drawable's
            // new bounds.
            textView.setText(textView.getText());
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }
}
