package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blog.ui.CategoryFragment;
import app.ui.main.CityChoiceAdapter;

import com.framgia.android.emulator.EmulatorDetector;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen: the toolbar (search, city), the bottom bar's four tabs (home, categories, the
 * third tab: featured ads or the blog, profile) shown one at a time, and the add-ad button.
 */
public class MainActivity extends BaseToolbarActivity {
    /** The bottom bar holding the tab icons. */
    View bottomBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar(this, getString(R.string.app_name), settings.getCityName());
        View cityIcon = toolbarView.findViewById(R.id.city_iv);
        if (cityIcon != null) {
            cityIcon.setOnClickListener(new CitySelectClickListener(this));
        }
        bottomBar = findViewById(R.id.bottom_bar);
        ((TextView) bottomBar.findViewById(R.id.third_button_tv)).setText(
                settings.getThirdButtonType().equalsIgnoreCase("featured") ? R.string.featured : R.string.tab_blog);
        bottomBar.findViewById(R.id.home_image).setOnClickListener(new HomeTabClickListener(this));
        bottomBar.findViewById(R.id.cat_iv).setOnClickListener(new CatTabClickListener(this));
        bottomBar.findViewById(R.id.third_button_iv).setOnClickListener(new ThirdTabClickListener(this));
        bottomBar.findViewById(R.id.setting_iv).setOnClickListener(new SettingTabClickListener(this));
        findViewById(R.id.add_ad).setOnClickListener(new AddAdClickListener(this));
        EmulatorDetector.with(this).detect(new EmulatorCheckCallback(this));
        if (savedInstanceState == null) {
            bottomBar.findViewById(R.id.home_image).performClick();
            resumeAdFlow();
        }
    }

    /**
     * A city chosen from the add-ad or my-ads button restarts the app; the flow it came from
     * carries on here, once.
     */
    void resumeAdFlow() {
        String adType = settings.getAdType();
        settings.setAdType("");
        if (adType.equalsIgnoreCase("newad")) {
            startActivity(new Intent(this, ActvitySelectCategory.class));
        } else if (adType.equalsIgnoreCase("myads")) {
            startActivity(new Intent(this, MyAdsActivity.class));
        }
    }

    /** Tints the chosen tab's icon with the primary colour and the others grey. */
    void selectTabIcon(ImageView icon) {
        int[] tabs = {R.id.home_image, R.id.cat_iv, R.id.third_button_iv, R.id.setting_iv};
        for (int tab : tabs) {
            ((ImageView) bottomBar.findViewById(tab)).setColorFilter(Color.parseColor("#9E9E9E"));
        }
        icon.setColorFilter(Color.parseColor("#" + settings.getPrimaryColor()));
    }

    void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();
    }

    /**
     * The city picker: rows {id, name}, with an "all of" row first when addAllRow. A choice is
     * saved and restarts the splash screen, which resumes the flow named by adType.
     */
    void showCityDialog(JSONArray cities, boolean addAllRow, String adType) throws JSONException {
        List<String[]> rows = new ArrayList<>();
        if (addAllRow) {
            rows.add(new String[]{"-1", getString(R.string.all_of)});
        }
        for (int i = 0; i < cities.length(); i++) {
            JSONObject city = cities.getJSONObject(i);
            rows.add(new String[]{city.get("id").toString(), city.get("name").toString()});
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_city);
        EditText filter = (EditText) dialog.findViewById(R.id.editText_dialog);
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recyclerCity);
        filter.addTextChangedListener(new MainSearchWatcher(this, list));
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new CityChoiceAdapter(this, rows, dialog, adType));
        dialog.show();
    }

    /** On the category tab, back climbs the category tree before it leaves the screen. */
    @Override
    public void onBackPressed() {
        Fragment categories = getSupportFragmentManager().findFragmentByTag("CAT");
        if (!searchOpen && categories != null && categories.isVisible()) {
            try {
                if (((CategoryFragment) categories).goBack()) {
                    return;
                }
            } catch (Exception ignored) {
            }
        }
        super.onBackPressed();
    }
}
