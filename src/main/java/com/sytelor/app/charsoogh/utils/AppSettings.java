/*
 * Wraps one private SharedPreferences file, app_settings, under fixed string keys: every setter
 * ends in put, which stores text and applies it, and every getter reads through get with its own
 * default, so a key never written yields that default instead of null. JSON values are kept as
 * their text and parsed again on each read, falling back to an empty object or array when parsing
 * fails. Many getters are aliases that read the same key as another getter. An instance holds only
 * the preferences handle, so any number of them can be created and they share the same stored
 * values.
 */
package com.sytelor.app.charsoogh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one settings store: the settings the server sends at the start (stored by the splash
 * screen under their JSON key names), the chosen city, the signed-in user and the favourite ads.
 * Activities reach it through their fields named settings, session, sessionManager and prefs.
 * Colours are kept without '#', flags as the server's strings.
 */
public class AppSettings {

    /**
     * Taken from the application context, so an instance does not keep the creating activity
     * alive.
     */
    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh instance on every call rather than caching one; every instance still reads
     * and writes the same app_settings file.
     */
    public static AppSettings getInstance(Context context) {
        return new AppSettings(context);
    }

    /**
     * Every value is stored as a String; the caller picks what comes back for an unset key, for
     * example "off" for plan_enable or "{}" for JSON objects.
     */
    private String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /** Writes the settings stored so far to disk before the splash screen moves on. */
    public void applySettings() {
        // The editor carries no changes of its own; commit runs on the calling thread, and its
        // boolean success result is discarded.
        preferences.edit().commit();
    }

    // ----- settings from the server (keys as in its settings JSON) -----

    public void setLogo(String value) { put("logo", value); }
    /**
     * Flags are kept exactly as the server's text, such as "on"; getPlansStatus reads this one
     * with "off" as its default.
     */
    public void setPlanEnable(String value) { put("plan_enable", value); }
    /**
     * Read inverted by getFreeContactStatus: "on" here, in any letter case, makes that getter
     * return "off", and any other value or none makes it "on".
     */
    public void setPlanVisitEnable(String value) { put("plan_visit_enable", value); }
    public void setPlanSubmitEnable(String value) { put("plan_submit_enable", value); }
    public void setSlider(String value) { put("slider", value); }
    public void setHeader(String value) { put("header", value); }
    public void setFooter(String value) { put("footer", value); }
    public void setProfileEnable(String value) { put("profile_enable", value); }
    public void setSplashBackgroundColor(String value) { put("splash_background_color_app", value); }
    public void setSplashTextColor(String value) { put("splash_text_color_app", value); }
    /**
     * JSON objects are stored as their toString text; getMapSettings hands that text back
     * unparsed, or "{}" when unset.
     */
    public void setExtraMap(JSONObject value) { put("extra_map", value.toString()); }
    public void setPriceFilterRemove(String value) { put("price_filter_remove", value); }
    /**
     * Read inverted by getFreeProfileStatus, the same way plan_visit_enable is read by
     * getFreeContactStatus.
     */
    public void setPlanProfileEnable(String value) { put("plan_profile_enable", value); }
    public void setFixedSearch(String value) { put("fixed_search", value); }
    public void setOtherAds(String value) { put("other_ads", value); }
    public void setBlogName(String value) { put("blog_name", value); }
    public void setSelectAllDefault(String value) { put("select_all_default", value); }
    public void setProfileShow(String value) { put("profile_show", value); }
    public void setListItem(String value) { put("list_item", value); }
    public void setDateSelectType(String value) { put("date_select_type", value); }
    public void setBlogDateSelectType(String value) { put("blog_date_select_type", value); }
    public void setBlogStatus(String value) { put("blog_status", value); }
    public void setBlogSliderStatus(String value) { put("blog_slider_status", value); }
    public void setAppName(String value) { put("app_name", value); }
    public void setSkuFeatured(String value) { put("sku_featured", value); }
    public void setSkuLadder(String value) { put("sku_ladder", value); }
    public void setBlogVisit(String value) { put("blog_visit", value); }
    public void setSkuCategories(String value) { put("sku_categories", value); }
    public void setBazaarRsa(String value) { put("bazaar_rsa", value); }
    public void setPaymentMethod(String value) { put("payment_method", value); }
    /**
     * Stored under singleAdv and parsed again by getSingleBanner; settingsAdv on the next line
     * feeds getAdvertise.
     */
    public void setSingleAdv(JSONObject value) { put("singleAdv", value.toString()); }
    public void setSettingsAdv(JSONObject value) { put("settingsAdv", value.toString()); }
    public void setFont(String value) { put("font", value); }
    public void setWpml(String value) { put("wpml", value); }
    public void setLangs(JSONObject value) { put("langs", value.toString()); }
    public void setCurrency(String value) { put("currency", value); }
    public void setSubmitAd(String value) { put("submit_ad", value); }
    public void setContactShow(String value) { put("contact_show", value); }
    public void setReportFields(String value) { put("report_fields", value); }
    public void setAppMotto(String value) { put("app_motto", value); }
    /**
     * The colour behind getPrimaryColor, getAccentColor and getLinkColor alike; all three return
     * 2196F3 while it is unset.
     */
    public void setColor(String value) { put("color", value); }
    public void setCheshmak(String value) { put("cheshmak", value); }
    public void setSms(String value) { put("sms", value); }
    public void setRelatedStatus(String value) { put("related_status", value); }
    public void setUpgradeForwardActivation(String value) { put("upgrade_forward_activation", value); }
    public void setRelatedName(String value) { put("related_name", value); }
    public void setVisitEnable(String value) { put("visit_enable", value); }
    public void setWarningAd(String value) { put("warning_ad", value); }
    public void setSupport(String value) { put("support", value); }
    public void setSupportButton(JSONObject value) { put("support_btn", value.toString()); }
    public void setNonePrice(String value) { put("none_price", value); }
    public void setAbout(String value) { put("about", value); }
    public void setAboutId(String value) { put("aboutID", value); }
    /**
     * A boolean is stored as the text "true" or "false" from String.valueOf, which isMapActive
     * turns back with Boolean.parseBoolean.
     */
    public void setMapActive(boolean value) { put("is_map_active", String.valueOf(value)); }
    public void setMapToken(String value) { put("map_token", value); }
    public void setTopNavItems(String value) { put("top_nav_items", value); }
    public void setTopNavMenuTitleStyle(String value) { put("top_nav_menu_title_style", value); }
    public void setTopNavLocation(String value) { put("top_nav_location", value); }
    public void setAparat(String value) { put("aparat", value); }
    public void setFacebook(String value) { put("facebook", value); }
    public void setYoutube(String value) { put("youtube", value); }
    public void setLinkedin(String value) { put("linkedin", value); }
    public void setInstagram(String value) { put("instagram", value); }
    public void setWhats(String value) { put("whats", value); }
    public void setTwitter(String value) { put("twitter", value); }
    public void setTelegram(String value) { put("telegram", value); }

    /**
     * Two separate puts, each applied on its own; both coordinates stay the text the server sent,
     * read back by getDefaultLatitude and getDefaultLongitude with "" as default.
     */
    public void setDefaultLocation(String latitude, String longitude) {
        put("def_lat", latitude);
        put("def_long", longitude);
    }

    /**
     * Kept as text; getMaxImages returns "5" while unset, so callers must parse it themselves.
     */
    public void setMaxNumImage(String value) { put("max_num_image", value); }
    public void setRules(String value) { put("rules", value); }
    public void setRulesId(String value) { put("rulesID", value); }
    /**
     * General.isPriceHidden splits this text on brackets, quotes, commas and whitespace, so a
     * stored ["3","7"] gives the ids 3 and 7 after dropping the empty leading piece, and ads in
     * those categories show no price.
     */
    public void setZeroPrice(String value) { put("zero_price", value); }
    public void setFeaturedName(String value) { put("featured_name", value); }
    public void setThirdButton(String value) { put("third_button", value); }
    public void setSelectCityButton(String value) { put("select_city_button", value); }
    public void setCityType(String value) { put("city_type", value); }
    public void setShowCatCount(String value) { put("show_cat_count", value); }
    public void setDistricts(String value) { put("districts", value); }
    public void setUploadType(String value) { put("upload_type", value); }
    public void setCustomLinksSettings(String value) { put("custom_links_settings", value); }
    public void setRemoveDate(String value) { put("remove_date", value); }
    /**
     * PostsAdapter loads this URL, through getDefaultImage, for a post whose image is empty or
     * "false".
     */
    public void setDefaultImage(String value) { put("default_img", value); }
    /**
     * A JSON array as text; getCitiesJson and getCities both return it, or "[]" when unset.
     */
    public void setCities(String value) { put("cities", value); }

    /** The whole start reply (settings, cities, category tree); the category tab reads its "categories". */
    public void setIndexData(String value) { put("index_data", value); }

    /**
     * From here most getters default to "", so callers can compare with equals without a null
     * check; getters with another default spell it out.
     */
    public String getLogoUrl() { return get("logo", ""); }
    public String getPlansStatus() { return get("plan_enable", "off"); }
    public String getAdvertiserProfileStatus() { return get("profile_enable", ""); }
    public String getOtherAdsStatus() { return get("other_ads", ""); }
    public String getBlogTitle() { return get("blog_name", ""); }
    public String getAllCitiesDefault() { return get("select_all_default", ""); }
    public String getProfileCardStatus() { return get("profile_show", ""); }
    public String getDateType() { return get("date_select_type", "normal"); }
    public String getBlogStatus() { return get("blog_status", ""); }
    public String getBlogImageSetting() { return get("blog_slider_status", ""); }
    public String getShowVisits() { return get("blog_visit", ""); }
    public String getShowVisitsStatus() { return get("visit_enable", ""); }
    public String getMarket() { return get("payment_method", ""); }
    /**
     * Alias: reads payment_method through getMarket.
     */
    public String getStore() { return getMarket(); }
    public String getCurrency() { return get("currency", ""); }
    public String getContactVisibility() { return get("contact_show", ""); }
    public String getPrimaryColor() { return get("color", "2196F3"); }
    /**
     * Accent and link colour are not stored separately; both return the primary colour.
     */
    public String getAccentColor() { return getPrimaryColor(); }
    public String getLinkColor() { return getPrimaryColor(); }
    public String getRelatedStatus() { return get("related_status", ""); }
    public String getRelatedTitle() { return get("related_name", ""); }
    public String getAdUpgradeStatus() { return get("upgrade_forward_activation", ""); }
    public String getAdvertiseNotice() { return get("warning_ad", ""); }
    public String getSupportText() { return get("support", ""); }
    public String getFreePriceText() { return get("none_price", ""); }
    public String getAboutPageId() { return get("aboutID", ""); }
    public String getRulesPageId() { return get("rulesID", ""); }
    /**
     * parseBoolean gives true only for "true" in any letter case, so a missing or other value
     * means the map is off.
     */
    public boolean isMapActive() { return Boolean.parseBoolean(get("is_map_active", "false")); }
    /**
     * Alias of isMapActive, as getMapKey below is of getMapboxToken.
     */
    public boolean isMapEnabled() { return isMapActive(); }
    public String getMapboxToken() { return get("map_token", ""); }
    public String getMapKey() { return getMapboxToken(); }
    public String getMapSettings() { return get("extra_map", "{}"); }
    public String getDefaultLatitude() { return get("def_lat", ""); }
    public String getDefaultLongitude() { return get("def_long", ""); }
    public String getMaxImages() { return get("max_num_image", "5"); }
    public String getThirdButtonType() { return get("third_button", ""); }
    public String getCityLabel() { return get("select_city_button", ""); }
    /** The ids of the categories whose ads show no price (the server's zero_price setting). */
    public String getZeroPrice() { return get("zero_price", ""); }
    public String getHideDateStatus() { return get("remove_date", ""); }
    public String getDefaultImageUrl() { return get("default_img", ""); }
    public String getDefaultImage() { return getDefaultImageUrl(); }
    public String getCitiesJson() { return get("cities", "[]"); }
    public String getCities() { return getCitiesJson(); }
    /**
     * Returns the whole start reply stored by setIndexData, or "{}"; callers take its categories
     * member themselves.
     */
    public String getCategoriesJson() { return get("index_data", "{}"); }
    /**
     * wpml as stored, "false" while unset; getGlobeStatus returns the same text.
     */
    public String getMultiLanguageEnabled() { return get("wpml", "false"); }
    public String getGlobeStatus() { return getMultiLanguageEnabled(); }
    public String getToolbarStyle() { return get("header", ""); }
    public String getFacebookUrl() { return get("facebook", ""); }
    public String getLinkedinUrl() { return get("linkedin", ""); }
    public String getYoutubeUrl() { return get("youtube", ""); }
    public String getAparatUrl() { return get("aparat", ""); }
    public String getInstagramUrl() { return get("instagram", ""); }
    public String getWhatsappUrl() { return get("whats", ""); }
    public String getTwitterUrl() { return get("twitter", ""); }
    public String getTelegramUrl() { return get("telegram", ""); }

    /** "on" when seeing a post's contact needs no plan: the server gates it with plan_visit_enable. */
    public String getFreeContactStatus() { return get("plan_visit_enable", "").equalsIgnoreCase("on") ? "off" : "on"; }

    /** "on" when an advertiser's profile card needs no plan: the server gates it with plan_profile_enable. */
    public String getFreeProfileStatus() { return get("plan_profile_enable", "").equalsIgnoreCase("on") ? "off" : "on"; }

    /** "true" sends the user to the login screen first; the server's settings carry no such key. */
    public String getLoginRequired() { return get("login_required", "false"); }

    /** "on" lets the single-ad request skip the user's plan; the server's settings carry no such key. */
    public String getPlanBypassStatus() { return get("plan_bypass", "off"); }

    /** The language the user chose ("" = the app's default). */
    public String getLanguage() { return get("language", ""); }
    /**
     * Applied like every setter, so getLanguage returns the new code immediately in this process.
     */
    public void setLanguage(String value) { put("language", value); }

    /** The languages offered when multi-language is on (code to name). */
    public JSONObject getLangs() { return getObject("langs"); }

    /** The store's key that signs in-app purchases, and the store products of the ad upgrades. */
    public String getBazaarRsa() { return get("bazaar_rsa", ""); }
    /**
     * Each product id reads "" until the settings reply has stored it.
     */
    public String getSkuFeatured() { return get("sku_featured", ""); }
    public String getSkuLadder() { return get("sku_ladder", ""); }
    public String getSkuCategories() { return get("sku_categories", ""); }

    /**
     * Parsed from the stored text on every call, so edits to the returned object are not saved
     * back; an unset key parses from "{}" to an empty object.
     */
    public JSONObject getAdvertise() { return getObject("settingsAdv"); }
    public JSONObject getSingleBanner() { return getObject("singleAdv"); }
    public JSONObject getSupportButton() { return getObject("support_btn"); }

    /**
     * An unset key or text that is not a JSON array both give an empty array, so callers can loop
     * without checks.
     */
    public JSONArray getCustomLinks() {
        try {
            return new JSONArray(get("custom_links_settings", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Shared by the object getters: parse failures become an empty JSONObject, so no JSONException
     * reaches the caller.
     */
    private JSONObject getObject(String key) {
        try {
            return new JSONObject(get(key, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The site's home page: the part of the API URL before its marker. */
    public String getWebsiteUrl() {
        // Needs General.setup to have run and the API URL to contain CharsooghApp; lastIndexOf
        // then cuts at the last occurrence, so a URL of the form host/path/CharsooghApp/api gives
        // host/path/. Without the marker lastIndexOf returns -1 and substring throws.
        String apiUrl = General.getInstance().getApiUrl();
        return apiUrl.substring(0, apiUrl.lastIndexOf("CharsooghApp"));
    }

    public String getSiteUrl() { return getWebsiteUrl(); }
    public String getLinkUrl() { return getWebsiteUrl(); }

    // ----- city -----

    public void setCityId(String value) { put("city_id", value); }
    public String getCityId() { return get("city_id", ""); }
    /**
     * Returns the city id, not its name; getCityName holds the name.
     */
    public String getCity() { return getCityId(); }
    public void setCityName(String value) { put("city_name", value); }
    public String getCityName() { return get("city_name", ""); }

    /** The flow to resume after the city dialog restarts the splash screen: "newad", "myads" or "". */
    public void setAdType(String value) { put("ad_type", value); }
    /**
     * Reads "" when no flow is waiting.
     */
    public String getAdType() { return get("ad_type", ""); }

    // ----- the signed-in user -----

    public void setUserId(String value) { put("user_id", value); }
    public String getUserId() { return get("user_id", ""); }
    /**
     * getUserToken returns the same stored user id; no separate token is kept.
     */
    public String getUserToken() { return getUserId(); }
    /**
     * Any non-empty id counts as signed in, so storing "" through setUserId signs the user out for
     * this check.
     */
    public boolean isLoggedIn() { return !getUserId().equals(""); }
    public void setPhoneNumber(String value) { put("phone", value); }
    public String getUserPhone() { return get("phone", ""); }
    public void setUserEmail(String value) { put("email", value); }
    /**
     * Alias: writes the email key through setUserEmail.
     */
    public void setEmail(String value) { setUserEmail(value); }

    /** The user's ads as last loaded (a JSON array). */
    public String getMyAdsJson() { return get("my_ads", "[]"); }

    // ----- favourite ads, kept on the device -----

    public JSONArray getFavoriteIds() {
        // Favourites are a JSON array of post ids kept as text; unparseable text reads as an empty
        // list rather than failing.
        try {
            return new JSONArray(get("favorites", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Reads the list, returns early on an exact string match, otherwise appends and writes the
     * whole array back: adding "12" to ["7"] stores ["7","12"], and adding it again leaves that
     * unchanged.
     */
    public void addFavorite(String postId) throws JSONException {
        JSONArray ids = getFavoriteIds();
        for (int i = 0; i < ids.length(); i++) {
            if (ids.getString(i).equals(postId)) {
                // Already present: nothing is written, so this method never adds a duplicate.
                return;
            }
        }
        ids.put(postId);
        put("favorites", ids.toString());
    }

    /**
     * Bookmarks and favourites are the same list.
     */
    public void addBookmark(String postId) throws JSONException {
        addFavorite(postId);
    }

    /**
     * Copies every entry except those equal to postId into a new array and stores it, so removing
     * "7" from ["7","12"] leaves ["12"]; an id not in the list rewrites it unchanged.
     */
    public void removeFavorite(String postId) throws JSONException {
        JSONArray ids = getFavoriteIds();
        JSONArray kept = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            if (!ids.getString(i).equals(postId)) {
                kept.put(ids.getString(i));
            }
        }
        put("favorites", kept.toString());
    }
}
