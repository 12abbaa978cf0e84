package com.sytelor.app.charsoogh.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.CityChoiceAdapter;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.utils.AppSettings;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher screen: checks the network, loads the server's settings into the settings store,
 * offers an update, asks for a city on the first start, then loads the home index and opens the
 * main screen (or the login screen when the settings require one).
 */
public class SplashActivity extends BaseToolbarActivity {
    /** The settings store under the name the settings reply's listener uses; the same as settings. */
    AppSettings session;
    /** True while this screen is alive, so a late index reply opens no second main screen. */
    boolean ready;
    /** The update prompt the settings reply prepared, shown before the main screen. */
    AlertDialog.Builder updateDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = settings;
        setContentView(R.layout.activity_splash);
        ready = true;
        new NetworkCheckRunnable(this).run();
    }

    @Override
    protected void onDestroy() {
        ready = false;
        super.onDestroy();
    }

    /** The network is up: the settings come first. */
    void startLoading() {
        loadSettings();
    }

    /** The settings are the index reply read for its settings keys. */
    void loadSettings() {
        showLoading();
        SettingsRequest request = new SettingsRequest(this, Request.Method.POST, General.getInstance().getApiUrl(),
                new SettingsResponseListener(this), new SettingsErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** Settings stored and a city chosen: the update prompt first, if the server asked for one. */
    public void openMain() {
        if (updateDialog != null) {
            updateDialog.show();
        } else {
            continueStartup();
        }
    }

    void continueStartup() {
        requestIndex();
    }

    void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /** Loads the home index for the chosen city; its reply opens the main screen. */
    void requestIndex() {
        showLoading();
        SplashIndexRequest request = new SplashIndexRequest(this, Request.Method.POST, General.getInstance().getApiUrl(),
                new SplashResponseCallback(this), new SplashErrorCallback(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * The first start's city picker: rows {id, name} filtered as the user types; a row saves the
     * city and continues through openMain. It cannot be dismissed without a choice.
     */
    void showCityDialog(JSONArray cities) throws JSONException {
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < cities.length(); i++) {
            JSONObject city = cities.getJSONObject(i);
            rows.add(new String[]{city.get("id").toString(), city.get("name").toString()});
        }
        hideLoading();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_city);
        dialog.setCancelable(false);
        EditText filter = dialog.findViewById(R.id.editText_dialog);
        RecyclerView list = dialog.findViewById(R.id.recyclerCity);
        filter.addTextChangedListener(new CityFilterTextWatcher(this, list));
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new CityChoiceAdapter(this, rows, dialog, null));
        dialog.show();
    }
}
