/*
 * Builds the profile and settings screen from values stored in AppSettings. onCreateView applies
 * the default language and binds every view field, and onActivityCreated then reads one
 * AppSettings instance to attach click listeners, which share that instance. It also shows or
 * hides rows by login state and by server-side on/off flags, hides social icons that have no URL,
 * loads the advertise banner with Glide and fills the custom links list. showCityDialog is a
 * helper that builds a searchable city picker from a JSON array and passes each chosen row to
 * CityChoiceAdapter.
 */
package app.blog.ui;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.CityChoiceAdapter;
import app.ui.main.CustomLinksAdapter;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment {
    /**
     * All view fields are assigned in onCreateView, which the Fragment lifecycle runs before
     * onActivityCreated reads them.
     */
    View aboutUsLayout;
    ImageView advIcon;
    LinearLayout advertiseBox;
    ImageView aparatIcon;
    View blogLayout;
    TextView blogText;
    View cityLayout;
    TextView cityNameText;
    TextView changeCityText;
    View favoriteLayout;
    ImageView facebookIcon;
    View supportLayout;
    LinearLayout globeLayout;
    ImageView instaIcon;
    ImageView linkedinIcon;
    View loginLayout;
    View logoutLayout;
    View myAdsLayout;
    LinearLayout membershipPlansLayout;
    RecyclerView customLinksRecycler;
    View paymentHistoryLayout;
    View profileLayout;
    View rulesLayout;
    ImageView telegramIcon;
    ImageView twitterIcon;
    TextView welcomeText;
    ImageView whatsIcon;
    ImageView youtubeIcon;

    /**
     * Builds the city picker. Each row is {id, name}. With addAllRow, a {"-1", all-of label} row
     * is added first, so every city position shifts by one. A city lacking id or name throws
     * JSONException to the caller before any dialog is created.
     */
    final void showCityDialog(JSONArray cities, boolean addAllRow, String adType) throws JSONException {
        // Rows keep the order of the JSON array, after the optional all-of row at index 0.
        List<String[]> rows = new ArrayList();
        if (addAllRow) {
            rows.add(new String[]{"-1", getString(R.string.all_of)});
        }
        for (int i = 0; i < cities.length(); i++) {
            JSONObject object = cities.getJSONObject(i);
            // toString turns a numeric id 12 into "12", so ids reach the adapter as strings
            // whatever their JSON type.
            rows.add(new String[]{object.get("id").toString(), object.get("name").toString()});
        }
        // The dialog is only shown after every row has been read, so a bad city never leaves a
        // half-built dialog on screen.
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_city);
        EditText findedit = (EditText) dialog.findViewById(R.id.editText_dialog);
        RecyclerView rv_city = (RecyclerView) dialog.findViewById(R.id.recyclerCity);
        // Text typed in the search field goes to SearchTextWatcher together with the city list.
        findedit.addTextChangedListener(new SearchTextWatcher(this, rv_city));
        rv_city.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Besides the rows, the adapter gets the dialog and adType.
        rv_city.setAdapter(new CityChoiceAdapter(getActivity(), rows, dialog, adType));
        dialog.show();
    }

    /**
     * Fills the custom links list from settings; each JSON entry becomes one row.
     */
    private void loadCustomLinks() {
        AppSettings settings = new AppSettings(getActivity());
        JSONArray arr = settings.getCustomLinks();
        // Each row is a String[3] of img, title and value, in that order.
        List pageItems = new ArrayList();
        for (int i = 0; i < arr.length(); i++) {
            // An entry that is not an object or lacks one of the three keys is skipped, so three
            // entries with the second missing "title" give two rows.
            try {
                JSONObject object = arr.getJSONObject(i);
                pageItems.add(new String[]{object.get("img").toString(), object.get("title").toString(), object.get("value").toString()});
            } catch (Exception e) {
            }
        }
        RecyclerView.Adapter adapter = new CustomLinksAdapter(getActivity(), pageItems);
        this.customLinksRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.customLinksRecycler.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.myAdsLayout.setOnClickListener(new MyAdsClickListener(this));
        AppSettings settings = new AppSettings(getActivity());
        // Logged in, the text reads the dear-user string, the phone number and the success string
        // joined by single spaces; otherwise it is the not-registered string.
        this.welcomeText.setText(settings.isLoggedIn() ? getString(R.string.dear_user_with_number) + " " + settings.getUserPhone() + " " + getString(R.string.logged_in_app_successfully) : getString(R.string.still_doesnt_register));
        this.supportLayout.setOnClickListener(new SupportDialogListener(this, settings));
        this.blogLayout.setOnClickListener(new OpenBlogListener(this));
        this.rulesLayout.setOnClickListener(new RulesPageListener(this, settings));
        this.aboutUsLayout.setOnClickListener(new AboutPageListener(this, settings));
        this.loginLayout.setOnClickListener(new LoginRedirectListener(this));
        this.cityLayout.setOnClickListener(new CitySelectListener(this, settings));
        this.favoriteLayout.setOnClickListener(new ProfileFavoriteClickListener(this));
        this.membershipPlansLayout.setOnClickListener(new ProfilePlansClickListener(this));
        this.cityNameText.setText(settings.getCityName());
        // The stored primary color has no '#', so "2196F3" becomes "#2196F3" before parsing.
        this.cityNameText.setTextColor(Color.parseColor("#" + settings.getPrimaryColor()));
        // The plans row needs both a login and a plans status of "on", ignoring case.
        if (settings.isLoggedIn()) {
            if (settings.getPlansStatus().equalsIgnoreCase("on")) {
                this.membershipPlansLayout.setVisibility(View.VISIBLE);
            } else {
                this.membershipPlansLayout.setVisibility(View.GONE);
            }
            // Logout and payment history are only made visible here; when logged out they keep the
            // visibility from the layout.
            this.logoutLayout.setVisibility(View.VISIBLE);
            this.loginLayout.setVisibility(View.GONE);
            this.profileLayout.setVisibility(View.VISIBLE);
            this.paymentHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            this.membershipPlansLayout.setVisibility(View.GONE);
            this.loginLayout.setVisibility(View.VISIBLE);
            this.profileLayout.setVisibility(View.GONE);
        }
        // The listener is attached in both states, but when logged out the row is hidden.
        this.profileLayout.setOnClickListener(new ProfileClickListener(this));
        // A city label of "City" shows as "City : ".
        this.changeCityText.setText(settings.getCityLabel() + " : ");
        this.paymentHistoryLayout.setOnClickListener(new PaymentHistoryClickListener(this));
        this.logoutLayout.setOnClickListener(new LogoutClickListener(this, settings));
        // The blog row appears, with its title from settings, only when the blog status is "on",
        // ignoring case.
        if (settings.getBlogStatus().equalsIgnoreCase("on")) {
            this.blogLayout.setVisibility(View.VISIBLE);
            this.blogText.setText(settings.getBlogTitle());
        } else {
            this.blogLayout.setVisibility(View.GONE);
        }
        // The globe flag is matched against "true", not "on", and gets its listener only when
        // shown.
        if (!settings.getGlobeStatus().equalsIgnoreCase("true")) {
            this.globeLayout.setVisibility(View.GONE);
        } else {
            this.globeLayout.setVisibility(View.VISIBLE);
            this.globeLayout.setOnClickListener(new GlobeClickListener(this, settings));
        }
        // Each of the eight social icons below follows one rule: a non-empty URL gets a click
        // listener, and an empty one hides the icon; a URL of only spaces still counts as
        // non-empty.
        if (settings.getFacebookUrl().length() > 0) {
            this.facebookIcon.setOnClickListener(new FacebookClickListener(this, settings));
        } else {
            this.facebookIcon.setVisibility(View.GONE);
        }
        if (settings.getLinkedinUrl().length() > 0) {
            this.linkedinIcon.setOnClickListener(new LinkedinClickListener(this, settings));
        } else {
            this.linkedinIcon.setVisibility(View.GONE);
        }
        if (settings.getYoutubeUrl().length() > 0) {
            this.youtubeIcon.setOnClickListener(new YoutubeClickListener(this, settings));
        } else {
            this.youtubeIcon.setVisibility(View.GONE);
        }
        if (settings.getAparatUrl().length() > 0) {
            this.aparatIcon.setOnClickListener(new AparatClickListener(this, settings));
        } else {
            this.aparatIcon.setVisibility(View.GONE);
        }
        if (settings.getWhatsappUrl().length() > 0) {
            this.whatsIcon.setOnClickListener(new WhatsappClickListener(this, settings));
        } else {
            this.whatsIcon.setVisibility(View.GONE);
        }
        if (settings.getTwitterUrl().length() > 0) {
            this.twitterIcon.setOnClickListener(new TwitterClickListener(this, settings));
        } else {
            this.twitterIcon.setVisibility(View.GONE);
        }
        if (settings.getTelegramUrl().length() > 0) {
            this.telegramIcon.setOnClickListener(new TelegramClickListener(this, settings));
        } else {
            this.telegramIcon.setVisibility(View.GONE);
        }
        if (settings.getInstagramUrl().length() > 0) {
            this.instaIcon.setOnClickListener(new InstagramClickListener(this, settings));
        } else {
            this.instaIcon.setVisibility(View.GONE);
        }
        // Any failure in this block, such as a missing "img" or "link" key, hides the banner box.
        try {
            final JSONObject obj = settings.getAdvertise();
            final String last_adv_image = obj.get("img").toString();
            final String last_adv_link = obj.get("link").toString();
            if (last_adv_image.length() > 0) {
                this.advertiseBox.setVisibility(View.VISIBLE);
                // The screen width in pixels sets the banner size.
                double d = getResources().getDisplayMetrics().widthPixels;
                // Banner is shown at full screen width with a 3:1 aspect ratio
                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(getActivity()).load(last_adv_image);
                // On a 1080-pixel-wide screen the image is sized to 1080 by 360.
                requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().override((int) d, (int) (d / 3.0d)));
                requestBuilder.into(this.advIcon);
                // The link must be longer than 7 characters for the banner to open it; a shorter
                // link leaves the banner showing but not clickable.
                if (last_adv_link.length() > 7) {
                    this.advIcon.setOnClickListener(new OpenInAppLinkListener(this, last_adv_link));
                }
            } else {
                this.advertiseBox.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            this.advertiseBox.setVisibility(View.GONE);
        }
        // If loading the links throws, the list stays as inflated and the rest of the screen is
        // unaffected.
        try {
            loadCustomLinks();
        } catch (Exception e2) {
        }
    }

    @Override
    public View onCreateView( LayoutInflater layoutInflater,  ViewGroup viewGroup,  Bundle bundle) {
        Configuration conf;
        // English or Farsi, with the matching layout direction, is applied before inflation, as in
        // the favorites screen.
        if (getResources().getString(R.string.DEFULT_LANG).equalsIgnoreCase("en")) {
            conf = getResources().getConfiguration();
            conf.setLayoutDirection(Locale.ENGLISH);
            conf.setLocale(Locale.ENGLISH);
        } else {
            conf = getResources().getConfiguration();
            conf.setLayoutDirection(new Locale("fa"));
            conf.setLocale(new Locale("fa"));
        }
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());


        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = layoutInflater.inflate(R.layout.setting_profile, viewGroup, false);
        this.myAdsLayout = rootView.findViewById(R.id.myAds);
        this.welcomeText = (TextView) rootView.findViewById(R.id.text_welcome);
        this.supportLayout = rootView.findViewById(R.id.support_ll);
        this.rulesLayout = rootView.findViewById(R.id.rules_ll);
        this.favoriteLayout = rootView.findViewById(R.id.favorite_ll);
        this.aboutUsLayout = rootView.findViewById(R.id.about_us_ll);
        this.cityLayout = rootView.findViewById(R.id.city_ll);
        this.cityNameText = (TextView) rootView.findViewById(R.id.city_name);
        this.logoutLayout = rootView.findViewById(R.id.logout_ll);
        this.loginLayout = rootView.findViewById(R.id.loginLL);
        this.blogLayout = rootView.findViewById(R.id.blog_ll);
        this.blogText = (TextView) rootView.findViewById(R.id.blog_text);
        this.profileLayout = rootView.findViewById(R.id.profile_ll);
        this.changeCityText = (TextView) rootView.findViewById(R.id.change_city_btn_tv);
        this.paymentHistoryLayout = rootView.findViewById(R.id.payment_history_ll);
        this.telegramIcon = (ImageView) rootView.findViewById(R.id.telegram_iv);
        this.whatsIcon = (ImageView) rootView.findViewById(R.id.whats_iv);
        this.instaIcon = (ImageView) rootView.findViewById(R.id.insta_iv);
        this.facebookIcon = (ImageView) rootView.findViewById(R.id.facebook_iv);
        this.youtubeIcon = (ImageView) rootView.findViewById(R.id.youtube_iv);
        this.linkedinIcon = (ImageView) rootView.findViewById(R.id.linkedin_iv);
        this.twitterIcon = (ImageView) rootView.findViewById(R.id.twitter_iv);
        this.aparatIcon = (ImageView) rootView.findViewById(R.id.aparat_iv);
        this.globeLayout = (LinearLayout) rootView.findViewById(R.id.globeLL);
        this.membershipPlansLayout = (LinearLayout) rootView.findViewById(R.id.membership_plans_ll);
        this.customLinksRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_custom_links);
        this.advertiseBox = (LinearLayout) rootView.findViewById(R.id.advertiseBoxLL);
        this.advIcon = (ImageView) rootView.findViewById(R.id.advIv);
        return rootView;
    }
}
