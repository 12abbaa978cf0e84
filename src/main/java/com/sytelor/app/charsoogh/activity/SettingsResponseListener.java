/*
 * Processes the settings JSON fetched by the splash screen: it copies the fields into the session,
 * prepares an optional update dialog, then chooses between opening login, the main screen or a
 * city picker. Nearly every field is read in its own try block, so a missing or mistyped key
 * leaves just that session value as it was while the rest still load. A retry through
 * SplashRetryTask, which calls loadSettings again, is offered in three cases: a body that isn't a
 * JSON object, a missing or non-array cities key, and a JSON error while routing.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.AlertDialog;
import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SettingsResponseListener implements com.android.volley.Response.Listener<String> {

    /**
     * The splash activity whose session receives the settings; SplashRetryTask reaches
     * loadSettings through this field.
     */
    final SplashActivity activity;

    SettingsResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A body that isn't a JSON object throws here and goes to the outer catch, which shows
            // a connection-problem toast and offers a retry.
            JSONObject jsonObject = new JSONObject(response);
            try {
                // get followed by toString turns any JSON value into text: the number 5 becomes
                // "5", true becomes "true" and an explicit null becomes "null". Only an absent key
                // throws and skips the setter.
                String logo = jsonObject.get("logo").toString();
                activity.session.setLogo(logo);
            } catch (Exception e) {
            }
            // plan_enable is stored first, but both visit and submit flags are read before either
            // is stored, so if one of those two keys is missing neither flag is saved while
            // plan_enable still is.
            try {
                String plan_status = jsonObject.get("plan_enable").toString();
                activity.session.setPlanEnable(plan_status);
                String plan_visit_enable = jsonObject.get("plan_visit_enable").toString();
                String plan_submit_enable = jsonObject.get("plan_submit_enable").toString();
                activity.session.setPlanVisitEnable(plan_visit_enable);
                activity.session.setPlanSubmitEnable(plan_submit_enable);
            } catch (Exception e) {
            }
            try {
                String slider = jsonObject.get("slider").toString();
                activity.session.setSlider(slider);
            } catch (Exception e) {
            }
            try {
                String header = jsonObject.get("header").toString();
                activity.session.setHeader(header);
            } catch (Exception e) {
            }
            try {
                String footer = jsonObject.get("footer").toString();
                activity.session.setFooter(footer);
            } catch (Exception e) {
            }
            try {
                String profile_enable = jsonObject.get("profile_enable").toString();
                activity.session.setProfileEnable(profile_enable);
            } catch (Exception e) {
            }
            // The background colour is stored before the text colour is read, so a missing
            // splash_text_color_app key keeps the background value.
            try {
                String splash_bg = jsonObject.get("splash_background_color_app").toString();
                activity.session.setSplashBackgroundColor(splash_bg);
                String splash_text = jsonObject.get("splash_text_color_app").toString();
                activity.session.setSplashTextColor(splash_text);
            } catch (Exception e) {
            }
            try {
                // extra_map must be a JSON object; the object itself, not its text, is passed to
                // the session, and any other type throws and leaves the previous value.
                JSONObject extraMap = jsonObject.getJSONObject("extra_map");
                activity.session.setExtraMap(extraMap);
            } catch (Exception e) {
            }
            try {
                String price_filter_remove = jsonObject.get("price_filter_remove").toString();
                activity.session.setPriceFilterRemove(price_filter_remove);
            } catch (Exception e) {
            }
            try {
                String profile_plan = jsonObject.get("plan_profile_enable").toString();
                activity.session.setPlanProfileEnable(profile_plan);
            } catch (Exception e) {
            }
            try {
                String premium_start = jsonObject.get("fixed_search").toString();
                activity.session.setFixedSearch(premium_start);
            } catch (Exception e) {
            }
            try {
                String other_ads = jsonObject.get("other_ads").toString();
                activity.session.setOtherAds(other_ads);
            } catch (Exception e) {
            }
            try {
                String blog_name = jsonObject.get("blog_name").toString();
                activity.session.setBlogName(blog_name);
            } catch (Exception e) {
            }
            try {
                String select_all = jsonObject.get("select_all_default").toString();
                activity.session.setSelectAllDefault(select_all);
            } catch (Exception e) {
            }
            try {
                String profile_show = jsonObject.get("profile_show").toString();
                activity.session.setProfileShow(profile_show);
            } catch (Exception e) {
            }
            try {
                String list_item = jsonObject.get("list_item").toString();
                activity.session.setListItem(list_item);
            } catch (Exception e) {
            }
            try {
                // Both date select types are read before either is stored, so both keys must be
                // present for either to be saved.
                String date_select_type = jsonObject.get("date_select_type").toString();
                String blog_date_select_type = jsonObject.get("blog_date_select_type").toString();
                activity.session.setDateSelectType(date_select_type);
                activity.session.setBlogDateSelectType(blog_date_select_type);
            } catch (Exception e) {
            }
            try {
                String blog_status = jsonObject.get("blog_status").toString();
                activity.session.setBlogStatus(blog_status);
            } catch (Exception e) {
            }
            try {
                String blog_slider = jsonObject.get("blog_slider_status").toString();
                activity.session.setBlogSliderStatus(blog_slider);
            } catch (Exception e) {
            }
            try {
                String app_name = jsonObject.get("app_name").toString();
                activity.session.setAppName(app_name);
            } catch (Exception e) {
            }
            try {
                String sku_featured = jsonObject.get("sku_featured").toString();
                activity.session.setSkuFeatured(sku_featured);
            } catch (Exception e) {
            }
            try {
                String sku_ladder = jsonObject.get("sku_ladder").toString();
                activity.session.setSkuLadder(sku_ladder);
            } catch (Exception e) {
            }
            try {
                String blog_visit = jsonObject.get("blog_visit").toString();
                activity.session.setBlogVisit(blog_visit);
            } catch (Exception e) {
            }
            try {
                String sku_categories = jsonObject.get("sku_categories").toString();
                activity.session.setSkuCategories(sku_categories);
            } catch (Exception e) {
            }
            try {
                String bazaar_rsa = jsonObject.get("bazaar_rsa").toString();
                activity.session.setBazaarRsa(bazaar_rsa);
            } catch (Exception e) {
            }
            try {
                String payment_method = jsonObject.get("payment_method").toString();
                activity.session.setPaymentMethod(payment_method);
            } catch (Exception e) {
            }
            try {
                // singleAdv and settingsAdv are stored as JSON objects; a value of any other type
                // skips only that setting.
                JSONObject mSingleAdvAddData = jsonObject.getJSONObject("singleAdv");
                activity.session.setSingleAdv(mSingleAdvAddData);
            } catch (Exception e) {
            }
            try {
                JSONObject settingsAdvData = jsonObject.getJSONObject("settingsAdv");
                activity.session.setSettingsAdv(settingsAdvData);
            } catch (Exception e) {
            }
            try {
                String font = jsonObject.get("font").toString();
                activity.session.setFont(font);
            } catch (Exception e) {
            }
            try {
                // wpml is normalised: "true" or "1" (any case) stores "true", any other value such
                // as "0" stores "false". "true" is stored before langs is read, so a missing or
                // non-object langs leaves wpml "true" without languages.
                String wpml_gdpr = jsonObject.get("wpml").toString();
                if (wpml_gdpr.equalsIgnoreCase("true") || wpml_gdpr.equalsIgnoreCase("1")) {
                    activity.session.setWpml("true");
                    JSONObject langs = jsonObject.getJSONObject("langs");
                    activity.session.setLangs(langs);
                } else {
                    activity.session.setWpml("false");
                }
            } catch (Exception e) {
            }
            try {
                String currency = jsonObject.get("currency").toString();
                activity.session.setCurrency(currency);
            } catch (Exception e) {
            }
            try {
                String submit_ad = jsonObject.get("submit_ad").toString();
                activity.session.setSubmitAd(submit_ad);
            } catch (Exception e) {
            }
            try {
                String contact_show = jsonObject.get("contact_show").toString();
                activity.session.setContactShow(contact_show);
            } catch (Exception e) {
            }
            try {
                String report_fields = jsonObject.get("report_fields").toString();
                activity.session.setReportFields(report_fields);
            } catch (Exception e) {
            }
            try {
                String app_motto = jsonObject.get("app_motto").toString();
                activity.session.setAppMotto(app_motto);
            } catch (Exception e) {
            }
            try {
                String color = jsonObject.get("color").toString();
                activity.session.setColor(color);
            } catch (Exception e) {
            }
            try {
                String cheshmak = jsonObject.get("cheshmak").toString();
                activity.session.setCheshmak(cheshmak);
            } catch (Exception e) {
            }
            try {
                String sms = jsonObject.get("sms").toString();
                activity.session.setSms(sms);
            } catch (Exception e) {
            }
            try {
                String related_status = jsonObject.get("related_status").toString();
                activity.session.setRelatedStatus(related_status);
            } catch (Exception e) {
            }
            try {
                String upgrade_forward_activition = jsonObject.get("upgr" + "ade_forward_activition").toString();
                activity.session.setUpgradeForwardActivation(upgrade_forward_activition);
            } catch (Exception e) {
            }
            try {
                String related_name = jsonObject.get("related_name").toString();
                activity.session.setRelatedName(related_name);
            } catch (Exception e) {
            }
            try {
                String visit_en = jsonObject.get("visit_enable").toString();
                activity.session.setVisitEnable(visit_en);
            } catch (Exception e) {
            }
            try {
                String warning_ad = jsonObject.get("warning_ad").toString();
                activity.session.setWarningAd(warning_ad);
            } catch (Exception e) {
            }
            try {
                String support_phone = jsonObject.get("support").toString();
                activity.session.setSupport(support_phone);
            } catch (Exception e) {
            }
            try {
                JSONObject support_btn = jsonObject.getJSONObject("support_btn");
                activity.session.setSupportButton(support_btn);
            } catch (Exception e) {
            }
            try {
                String none_price = jsonObject.get("none_price").toString();
                activity.session.setNonePrice(none_price);
            } catch (Exception e) {
            }
            try {
                // applySettings runs after the settings above have been stored and before the ones
                // below, so values stored later in this method are not yet in the session when it
                // runs. An exception from it is swallowed and processing continues.
                activity.session.applySettings();
            } catch (Exception e) {
            }
            try {
                // about is stored before aboutID is read, so a missing aboutID keeps the new about
                // value.
                String about = jsonObject.get("about").toString();
                activity.session.setAbout(about);
                String aboutID = jsonObject.get("aboutID").toString();
                activity.session.setAboutId(aboutID);
            } catch (Exception e) {
            }
            try {
                String isMapActive = jsonObject.get("is_map_active").toString();
                // Boolean.parseBoolean yields true only for "true" in any case, so "1" or "yes"
                // stores false. The flag is stored before map_token is read, so a missing token
                // still leaves the new flag.
                activity.session.setMapActive(Boolean.parseBoolean(isMapActive));
                String mapToken = jsonObject.get("map_token").toString();
                activity.session.setMapToken(mapToken);
            } catch (Exception e) {
            }
            try {
                // top_nav_items must be a JSON array and is stored as its JSON text; a plain
                // string value throws and skips it. custom_links_settings below follows the same
                // rule.
                String top_nav_items = jsonObject.getJSONArray("top_nav_items").toString();
                activity.session.setTopNavItems(top_nav_items);
            } catch (Exception e) {
            }
            try {
                String top_nav_style = jsonObject.get("top_nav_menu_title_style").toString();
                activity.session.setTopNavMenuTitleStyle(top_nav_style);
            } catch (Exception e) {
            }
            try {
                String aparat = jsonObject.get("aparat").toString();
                activity.session.setAparat(aparat);
            } catch (Exception e) {
            }
            try {
                String defLong = jsonObject.get("def_lo" + "ng").toString();
                String defLat = jsonObject.get("def_lat").toString();
                // A default location is stored only when both coordinates are non-empty and not
                // "false": lat "12.5" with long "false" stores nothing and the earlier default
                // stays.
                if (
                        !defLat.equalsIgnoreCase("")
                                && !defLat.equalsIgnoreCase("false")
                                && !defLong.equalsIgnoreCase("")
                                && !defLong.equalsIgnoreCase("false")
                ) {
                    activity.session.setDefaultLocation(defLat, defLong);
                }
            } catch (Exception e) {
            }
            try {
                String max_num = jsonObject.get("max_num_image").toString();
                activity.session.setMaxNumImage(max_num);
            } catch (Exception e) {
            }
            try {
                String rules = jsonObject.get("rules").toString();
                // rules is stored before rulesID is read, so a missing rulesID keeps the new rules
                // value.
                activity.session.setRules(rules);
                String rulesID = jsonObject.get("rulesID").toString();
                activity.session.setRulesId(rulesID);
            } catch (Exception e) {
            }
            try {
                String show_free_cat = jsonObject.get("zero_price").toString();
                activity.session.setZeroPrice(show_free_cat);
            } catch (Exception e) {
            }
            try {
                String featured_name = jsonObject.get("featured_name").toString();
                activity.session.setFeaturedName(featured_name);
            } catch (Exception e) {
            }
            try {
                String third_button = jsonObject.get("third_button").toString();
                activity.session.setThirdButton(third_button);
            } catch (Exception e) {
            }
            try {
                String select_city_button = jsonObject.get("select_city_button").toString();
                // select_city_button is stored before city_type is read, so a missing city_type
                // keeps the new button setting.
                activity.session.setSelectCityButton(select_city_button);
                String city_type = jsonObject.get("city_type").toString();
                activity.session.setCityType(city_type);
            } catch (Exception e) {
            }
            try {
                String show_cat_count = jsonObject.get("show_cat_count").toString();
                activity.session.setShowCatCount(show_cat_count);
            } catch (Exception e) {
            }
            try {
                String districts = jsonObject.get("districts").toString();
                activity.session.setDistricts(districts);
            } catch (Exception e) {
            }
            try {
                String facebook = jsonObject.get("facebook").toString();
                activity.session.setFacebook(facebook);
            } catch (Exception e) {
            }
            try {
                String youtube = jsonObject.get("youtube").toString();
                activity.session.setYoutube(youtube);
            } catch (Exception e) {
            }
            try {
                String linkedin = jsonObject.get("linkedin").toString();
                activity.session.setLinkedin(linkedin);
            } catch (Exception e) {
            }
            try {
                String instagram = jsonObject.get("instagram").toString();
                activity.session.setInstagram(instagram);
            } catch (Exception e) {
            }
            try {
                String whatsapp = jsonObject.get("whats").toString();
                activity.session.setWhats(whatsapp);
            } catch (Exception e) {
            }
            try {
                String twitter = jsonObject.get("twitter").toString();
                activity.session.setTwitter(twitter);
            } catch (Exception e) {
            }
            try {
                String telegram = jsonObject.get("telegram").toString();
                activity.session.setTelegram(telegram);
            } catch (Exception e) {
            }
            try {
                String upload_type = jsonObject.get("upload_type").toString();
                activity.session.setUploadType(upload_type);
            } catch (Exception e) {
            }
            try {
                String custom_links_settings = jsonObject.getJSONArray("custom_links_settings").toString();
                activity.session.setCustomLinksSettings(custom_links_settings);
            } catch (Exception e) {
            }
            try {
                String remove_date = jsonObject.get("remove_date").toString();
                activity.session.setRemoveDate(remove_date);
            } catch (Exception e) {
            }
            try {
                String top_nav_location = jsonObject.get("top_nav_location").toString();
                activity.session.setTopNavLocation(top_nav_location);
            } catch (Exception e) {
            }
            try {
                String default_img = jsonObject.get("default_img").toString();
                activity.session.setDefaultImage(default_img);
            } catch (Exception e) {
            }
            try {
                // Unlike the other fields, a missing or non-array cities key stops processing: a
                // toast is shown, a retry is offered and the method returns, so no update dialog
                // is prepared and no screen opens. The array is stored as its JSON text.
                JSONArray citiesData = jsonObject.getJSONArray("cities");
                activity.session.setCities(citiesData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
                activity.showRetry(new SplashRetryTask(this));
                return;
            }
            // Prepares an update prompt when the server reports a newer version code.
            try {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                String version_code = jsonObject.get("version_code").toString();
                final String version_link = jsonObject.get("version_link").toString();
                final String is_force = jsonObject.get("is_force").toString();
                // All three keys are read before the comparison, so a missing version_link or
                // is_force also skips the dialog. version_code must parse as an integer: "107"
                // builds the dialog, "106" does not, and a non-numeric value throws
                // NumberFormatException, which is swallowed and leaves updateDialog as it was.
                if (Integer.parseInt(version_code) > 106) {
                    alertDialog.setTitle(activity.getString(R.string.update_title));
                    // With is_force "true" (any case) the dialog can't be cancelled and has no
                    // cancel button, leaving only the update button; any other value adds a cancel
                    // button handled by ClearDialogClickListener.
                    if (is_force.equalsIgnoreCase("true")) {
                        alertDialog.setMessage(activity.getString(R.string.force_update_notice));
                        alertDialog.setCancelable(false);
                    } else {
                        alertDialog.setMessage(activity.getString(R.string.not_force_update_notice));
                        alertDialog.setNegativeButton(activity.getString(R.string.cancel_btn), new ClearDialogClickListener(this));
                    }
                    alertDialog.setPositiveButton(activity.getString(R.string.update_title), new OpenUrlClickListener(this, version_link));
                    // The builder is handed to the activity here rather than shown.
                    activity.updateDialog = alertDialog;
                }
            } catch (Exception e) {
            }
            try {
                // Login opens only when loginRequired is "true" and the user id is empty.
                // Otherwise a stored city id opens the main screen directly; with no city, the
                // cities array is shown in a picker unless all-cities-default is "on", in which
                // case the id "-1" is stored with the all_of string as the city name before the
                // main screen opens.
                if (!(activity.session.getLoginRequired().equalsIgnoreCase("true")
                        && activity.session.getUserId().equalsIgnoreCase(""))) {
                    if (!activity.session.getCityId().equalsIgnoreCase("")) {
                        activity.openMain();
                    } else {
                        if (!activity.session.getAllCitiesDefault().equalsIgnoreCase("on")) {
                            JSONArray citiesData = jsonObject.getJSONArray("cities");
                            activity.showCityDialog(citiesData);
                        } else {
                            activity.session.setCityId("-1");
                            activity.session.setCityName(activity.getString(R.string.all_of));
                            activity.openMain();
                        }
                    }
                } else {
                    activity.openLogin();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
                activity.showRetry(new SplashRetryTask(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
            activity.showRetry(new SplashRetryTask(this));
        }
    }
}
