/*
 * Base activity that applies the saved language, a full-screen portrait window and a toolbar
 * styled from AppSettings, and gives subclasses shared loading and error panels. onCreate creates
 * settings right after super.onCreate, so every method here that reads settings must run after
 * that. setupToolbar also looks up toolbar_ll in the current content view, so the subclass must
 * call setContentView first. toolbarView and searchOpen are the state onBackPressed reads to close
 * an open search card before it lets the screen close.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

import java.util.Locale;

public class BaseToolbarActivity extends AppCompatActivity {
    /**
     * Null until onCreate runs; the toolbar, panels and locale choice all read colours and options
     * from it.
     */
    public AppSettings settings;
    /**
     * When true, the next back press closes the search card instead of leaving the screen.
     */
    public boolean searchOpen = false;
    /**
     * The toolbar inflated by the latest setupToolbar call; it stays null until then, and
     * onBackPressed checks for that.
     */
    View toolbarView;

    /**
     * it will setup the toolbar view
     *
     * @param context Toolbar Context
     * @param title Toolbar Title to set
     * @param subTitle Toolbar Subtitle, hidden when empty
     */
    public void setupToolbar(Context context, String title, String subTitle) {
        // The style is chosen by string: "material" must match exactly, "sharp" matches in any
        // case, and anything else gets final_toolbar. For example, "Material" fails the exact
        // check and also is not "sharp", so it gets the default layout.
        if (settings.getToolbarStyle().equals("material")) {
            // With no parent, the root's layout attributes are not applied; toolbar_ll supplies
            // layout params when the view is added below.
            toolbarView = LayoutInflater.from(context).inflate(R.layout.material_toolbar, null, false);
            // The whole search setup depends on search_iv being in the layout; inside this block
            // toolbar_main, goForSearch, logo_toolbar and search_edt are used without null checks.
            if (toolbarView.findViewById(R.id.search_iv) != null) {
                toolbarView.findViewById(R.id.search_iv)
                        .setOnClickListener(new MaterialSearchToggleClickListener(this));
                ((ImageView) toolbarView.findViewById(R.id.search_iv)).setColorFilter(
                        Color.parseColor("#ffffff"));
                ((LinearLayout) toolbarView.findViewById(R.id.toolbar_main)).setBackgroundColor(
                        Color.parseColor("#" + settings.getPrimaryColor()));
                ((CardView) toolbarView.findViewById(R.id.goForSearch)).setCardBackgroundColor(
                        Color.parseColor("#" + settings.getPrimaryColor()));
                ImageView logo = (ImageView) toolbarView.findViewById(R.id.logo_toolbar);
                // Glide.with(this) ties the logo load to this activity's lifecycle; the options
                // applied next ask for a 150-pixel override size.
                com.bumptech.glide.RequestBuilder<Drawable> logoRequest = com.bumptech.glide.Glide.with(BaseToolbarActivity.this)
                        .load(settings.getLogoUrl());
                logoRequest.apply(new com.bumptech.glide.request.RequestOptions().override(150));
                logoRequest.into(logo);
                EditText searchKeyword = (EditText) toolbarView.findViewById(R.id.search_edt);
                // The keyboard action on the search field is handled by a listener that is given
                // the field itself.
                searchKeyword.setOnEditorActionListener(new MaterialSearchEditorActionListener(BaseToolbarActivity.this, searchKeyword));
            }
            // toolbar_ll must be in the current content view; if it is missing, findViewById
            // returns null and the calls below throw.
            LinearLayout toolbarLayout = findViewById(R.id.toolbar_ll);
            // Clearing first means a second setupToolbar call replaces the old toolbar instead of
            // stacking a new one on it.
            if (toolbarLayout.getChildCount() > 0) {
                toolbarLayout.removeAllViews();
            }

            // Index 0 puts the toolbar first in the container.
            toolbarLayout.addView(toolbarView, 0);

            // A null title skips both title and subtitle. A non-null title needs a non-null
            // subTitle, since its length is read.
            if (title != null) {
                TextView titleTV = toolbarView.findViewById(R.id.title_tv);
                TextView subtitleTV = toolbarView.findViewById(R.id.subtitle_tv);

                titleTV.setText(title);
                // An empty subtitle is set to GONE, so it takes no space and the title stands
                // alone.
                if (subTitle.length() > 0) {
                    subtitleTV.setText(subTitle);
                } else {
                    subtitleTV.setVisibility(View.GONE);
                }
            }
            // The layout listener is added only when the content view has an inv_tool view; it
            // then runs on layout passes of the toolbar's view tree.
            if (toolbarView != null && findViewById(R.id.inv_tool) != null) {
                toolbarView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ToolbarLayoutListener(this));
            }
        } else if (settings.getToolbarStyle().equalsIgnoreCase("sharp")) {
            toolbarView = LayoutInflater.from(context).inflate(R.layout.toolbar_sharp, null, false);
            if (toolbarView.findViewById(R.id.search_iv) != null) {
                toolbarView.findViewById(R.id.search_iv)
                        .setOnClickListener(new SharpSearchToggleClickListener(this));
// Any exception while setting the white toolbar_main background, such as that view being absent,
// is ignored, and setup goes on with the primary-colour tints.
try{
    ((LinearLayout) toolbarView.findViewById(R.id.toolbar_main)).setBackgroundColor(
            Color.parseColor("#ffffff"));
} catch (Exception ignored){}
                ((ImageView) toolbarView.findViewById(R.id.search_iv)).setColorFilter(
                        Color.parseColor("#" + settings.getPrimaryColor()));
                ((ImageView) toolbarView.findViewById(R.id.city_iv)).setColorFilter(
                        Color.parseColor("#" + settings.getPrimaryColor()));
                ((CardView) toolbarView.findViewById(R.id.goForSearch)).setCardBackgroundColor(
                        Color.parseColor("#" + settings.getPrimaryColor()));
                ImageView logo = (ImageView) toolbarView.findViewById(R.id.logo_toolbar);
                com.bumptech.glide.RequestBuilder<Drawable> logoRequest = com.bumptech.glide.Glide.with(BaseToolbarActivity.this).load(settings.getLogoUrl());
                logoRequest.apply(new com.bumptech.glide.request.RequestOptions().override(150));
                logoRequest.into(logo);
                EditText searchKeyword = (EditText) toolbarView.findViewById(R.id.search_edt);
                searchKeyword.setOnEditorActionListener(new SharpSearchEditorActionListener(BaseToolbarActivity.this, searchKeyword));
            }
            LinearLayout toolbarLayout = findViewById(R.id.toolbar_ll);
            if (toolbarLayout.getChildCount() > 0) {
                toolbarLayout.removeAllViews();
            }
            toolbarLayout.addView(toolbarView, 0);
            // This style uses only the title, coloured with the primary colour; subTitle is never
            // read here.
            if (title != null) {
                TextView titleTV = (toolbarView.findViewById(R.id.title_tv));
                titleTV.setText(title);
                titleTV.setTextColor(Color.parseColor("#" + settings.getPrimaryColor()));
            }
            if (toolbarView != null && findViewById(R.id.inv_tool) != null) {
                toolbarView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new SearchToolHeightListener(this));
            }
        } else {
            // The default style loads no logo. It tints the search icons and, when the layout has
            // one, the secondaryToolbar with the primary colour.
            toolbarView = LayoutInflater.from(context).inflate(R.layout.final_toolbar, null, false);
            if (toolbarView.findViewById(R.id.search_iv) != null) {
                toolbarView.findViewById(R.id.search_iv)
                        .setOnClickListener(new DefaultSearchToggleListener(this));
                ((ImageView) toolbarView.findViewById(R.id.search_iv)).setColorFilter(
                        Color.parseColor("#" + settings.getPrimaryColor()));
                ((ImageView) toolbarView.findViewById(R.id.city_iv)).setColorFilter(
                        Color.parseColor("#" + settings.getPrimaryColor()));
                ((CardView) toolbarView.findViewById(R.id.goForSearch)).setCardBackgroundColor(
                        Color.parseColor("#" + settings.getPrimaryColor()));
                EditText searchKeyword = (EditText) toolbarView.findViewById(R.id.search_edt);
                searchKeyword.setOnEditorActionListener(new DefaultSearchEditorActionListener(BaseToolbarActivity.this, searchKeyword));
            }
            // secondaryToolbar is checked apart from the search block, so a layout can have either
            // one without the other.
            if (toolbarView.findViewById(R.id.secondaryToolbar) != null) {
                LinearLayout secToolbar = toolbarView.findViewById(R.id.secondaryToolbar);
                secToolbar.setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));

            }
            LinearLayout toolbarLayout = findViewById(R.id.toolbar_ll);
            if (toolbarLayout.getChildCount() > 0) {
                toolbarLayout.removeAllViews();
            }

            toolbarLayout.addView(toolbarView, 0);
            if (title != null) {
                TextView titleTV = (toolbarView.findViewById(R.id.title_tv));
                TextView subtitleTV = toolbarView.findViewById(R.id.subtitle_tv);
                titleTV.setText(title);
                if (subTitle.length() > 0) {
                    subtitleTV.setText(subTitle);
                } else {
                    subtitleTV.setVisibility(View.GONE);
                }
            }
            if (toolbarView != null && findViewById(R.id.inv_tool) != null) {
                toolbarView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ToolHeightLayoutListener(this));
            }
        }
    }

    /**
     * Shows error_ll, hides loading_ll, and makes the retry card run reloadRun when tapped. Any
     * exception, such as a missing view or a primary colour that parseColor rejects, ends the
     * method quietly. Steps already done stay, so the error panel can show without a working
     * retry.
     */
    public void showError(Runnable reloadRun) {
        try {
            findViewById(R.id.error_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.loading_ll).setVisibility(View.GONE);
            ((CardView) findViewById(R.id.retry)).setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
            findViewById(R.id.retry).setOnClickListener(new RunnableClickListener(this, reloadRun));
        } catch (Exception ignored) {
        }
    }

    /**
     * Hides both panels, which leaves the normal content in view; failures are ignored the same
     * way as in showError.
     */
    public void hideError() {
        try {
            findViewById(R.id.error_ll).setVisibility(View.GONE);
            findViewById(R.id.loading_ll).setVisibility(View.GONE);
        } catch (Exception ignored) {

        }
    }

    /**
     * The error panel with its retry, under the name the screens call it by.
     */
    public void showRetry(Runnable reloadRun) {
        showError(reloadRun);
    }

    /**
     * Hides the loading and error panels, under the name the screens call it by.
     */
    public void hideLoading() {
        hideError();
    }

    /**
     * Call this only after setupToolbar with a layout that has search_iv, since the lookups are
     * not null-checked. The icon is hidden and also disabled and made unclickable.
     */
    public void hideSearchButton() {
        LinearLayout toolbarLayout = findViewById(R.id.toolbar_ll);

        toolbarLayout.findViewById(R.id.search_iv).setVisibility(View.GONE);
        toolbarLayout.findViewById(R.id.search_iv).setEnabled(false);
        toolbarLayout.findViewById(R.id.search_iv).setClickable(false);
    }

    public void setupFooterClick() {
        // A footer is optional; when the layout has footerContainer, tapping it runs
        // CloseClickListener.
        LinearLayout footerLayout = (LinearLayout) findViewById(R.id.footerContainer);
        if (footerLayout != null) {
            footerLayout.setOnClickListener(new CloseClickListener(this));
        }
    }

    /**
     * Tints the progress bar only on API 21 and up, where tint lists exist, then shows loading_ll
     * and hides error_ll. Any failure is ignored.
     */
    public void showLoading() {
        try{
            ProgressBar progressBar = findViewById(R.id.progressBar);
            if (progressBar != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#" + settings.getPrimaryColor())));
                    progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#" + settings.getPrimaryColor())));
                }
            }

            findViewById(R.id.error_ll).setVisibility(View.GONE);
            findViewById(R.id.loading_ll).setVisibility(View.VISIBLE);
        }
        catch (Exception ignored){

        }
    }

    @Override
    public void onBackPressed() {
        // When the search card is open, the first back press closes it: the icon goes back to
        // search_ic and searchOpen is cleared. The second back press leaves the screen.
        if (toolbarView != null && searchOpen) {
            ((ImageView) toolbarView.findViewById(R.id.search_iv)).setImageResource(R.drawable.search_ic);
            toolbarView.findViewById(R.id.card_search).setVisibility(View.GONE);
            searchOpen = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before they touch settings or the toolbar helpers.
        settings = new AppSettings(this);
        // Layout direction and setLocale on Configuration need API 17, so older devices keep the
        // system locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { // API 17+ only.
            Configuration conf;
            Locale loc;

            // With multi-language "true" in any case and a saved language, that language is used,
            // and "en" maps to Locale.ENGLISH. Otherwise DEFULT_LANG decides: any value other than
            // "en" gives "fa", and "en" gives English. For example, multi-language off and
            // DEFULT_LANG "de" gives "fa".
            if (settings.getMultiLanguageEnabled().equalsIgnoreCase("true")) {
                if (!settings.getLanguage().equalsIgnoreCase("")) {
                    conf = getResources().getConfiguration();
                    if (settings.getLanguage().equalsIgnoreCase("en")) {
                        conf.setLayoutDirection(Locale.ENGLISH);
                        loc = Locale.ENGLISH;
                    } else {
                        // The layout direction follows the locale, so a right-to-left language
                        // such as "ar" flips the layout.
                        conf.setLayoutDirection(new Locale(settings.getLanguage()));
                        loc = new Locale(settings.getLanguage());
                    }
                } else if (!getResources().getString(R.string.DEFULT_LANG).equalsIgnoreCase("en")) {
                    conf = getResources().getConfiguration();
                    conf.setLayoutDirection(new Locale("fa"));
                    loc = new Locale("fa");
                } else {
                    conf = getResources().getConfiguration();
                    conf.setLayoutDirection(Locale.ENGLISH);
                    loc = Locale.ENGLISH;
                }
            } else {
                if (!getResources().getString(R.string.DEFULT_LANG).equalsIgnoreCase("en")) {
                    conf = getResources().getConfiguration();
                    conf.setLayoutDirection(new Locale("fa"));
                    loc = new Locale("fa");
                } else {
                    conf = getResources().getConfiguration();
                    conf.setLayoutDirection(Locale.ENGLISH);
                    loc = Locale.ENGLISH;
                }
            }
            conf.setLocale(loc);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            // This runs before the subclass inflates its layout, so layouts and strings resolved
            // afterwards use the chosen locale.
            res.updateConfiguration(conf, dm);
        }
        // requestWindowFeature must come before any content is set, which holds here because
        // subclasses set content after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The screen is locked to portrait, so configuration changes from rotation do not occur.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
