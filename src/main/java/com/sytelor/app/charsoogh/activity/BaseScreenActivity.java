package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

/**
 * Base of the account, ad-form and payment screens: the toolbar base plus the loading and retry
 * helpers their listeners call, and the settings store under the name session.
 */
public class BaseScreenActivity extends BaseToolbarActivity {
    /** Request codes of the image pickers: the gallery chooser and the camera. */
    static final int GALLERY_REQUEST = 1;
    static final int CAMERA_REQUEST = 2;

    /** The same settings store as settings; the listeners of these screens read it as session. */
    public AppSettings session;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = settings;
    }

    /** Hides the loading and error panels so the content shows. */
    public void hideLoading() {
        hideError();
    }

    /** The progress of an upload or a purchase is the loading panel too. */
    public void hideProgress() {
        hideLoading();
    }

    /** Shows the error panel whose retry card runs retry. */
    public void showRetry(Runnable retry) {
        showError(retry);
    }

    /** Asks in a dialog whether to try again; its button runs retry. */
    public void showRetryDialog(Runnable retry) {
        hideLoading();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_normal);
        TextView title = dialog.findViewById(R.id.title_tv);
        title.setText(getString(R.string.connection_problem));
        title.setTextColor(Color.parseColor("#" + settings.getPrimaryColor()));
        ((TextView) dialog.findViewById(R.id.desc_tv)).setText(getString(R.string.button_retry));
        ((TextView) dialog.findViewById(R.id.yes)).setText(getString(R.string.button_retry));
        dialog.findViewById(R.id.yes).setOnClickListener(new RetryDialogClickListener(dialog, retry));
        dialog.show();
    }

    /** Opens the camera; its picture comes back to onActivityResult with CAMERA_REQUEST. */
    void takePhoto() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The picture a gallery or camera result carries, or null: the gallery returns its address,
     * the camera a small bitmap in the "data" extra.
     */
    Bitmap readImage(int requestCode, Intent data) {
        if (data == null) return null;
        try {
            if (requestCode == GALLERY_REQUEST && data.getData() != null) {
                return BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            }
            if (requestCode == CAMERA_REQUEST && data.getExtras() != null) {
                return (Bitmap) data.getExtras().get("data");
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.error_uploading_image), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /** A picture as the server takes it: JPEG in Base64 text. */
    static String encodeImage(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
