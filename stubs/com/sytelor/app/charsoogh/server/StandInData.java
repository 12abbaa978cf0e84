/*
 * Stand-in for the app's backend server: its state, in memory, seeded from the data file
 * (settings, cities, districts, the category tree, posts, users).
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StandInData {

    /** The app treats a page of fewer items as the last one. */
    static final int PAGE_SIZE = 10;

    final JSONObject settings;
    final JSONArray cities;
    final JSONArray districts;
    final JSONArray categories;
    final List<JSONObject> posts = new ArrayList<>();
    final JSONArray users;
    /** The fields of each category for its ads, by category id. */
    final JSONObject catFields;
    /** The uploaded pictures as data URLs, by id. */
    final Map<String, String> images = new HashMap<>();
    /** The blog's categories, its posts (oldest first) and the site's static pages. */
    final JSONArray blogCategories;
    final JSONArray blogPosts;
    final JSONArray pages;
    /** The comments on ads and blog posts, the reports on ads, and which profile details show. */
    final JSONArray comments;
    final List<JSONObject> reports = new ArrayList<>();
    final JSONObject profileSettings;
    /** The last SMS code sent to each phone number. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** The last SMS code sent, as the phone that got it shows it. */
    String lastSmsCode = "";
    /** Membership plans (a plan's id is its index), coupons, upgrade prices and the payments made. */
    final JSONArray plans;
    final JSONArray coupons;
    final JSONObject upgradePrices;
    final List<JSONObject> payments = new ArrayList<>();

    StandInData(File file) throws IOException {
        try {
            JSONObject seed = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            settings = seed.getJSONObject("settings");
            cities = seed.getJSONArray("cities");
            districts = seed.getJSONArray("districts");
            categories = seed.getJSONArray("categories");
            users = seed.getJSONArray("users");
            blogCategories = seed.getJSONArray("blog_categories");
            blogPosts = seed.getJSONArray("blog");
            pages = seed.getJSONArray("pages");
            plans = seed.getJSONArray("plans");
            coupons = seed.getJSONArray("coupons");
            upgradePrices = seed.getJSONObject("upgrade_prices");
            catFields = seed.optJSONObject("cat_fields") == null ? new JSONObject() : seed.getJSONObject("cat_fields");
            comments = seed.optJSONArray("comments") == null ? new JSONArray() : seed.getJSONArray("comments");
            profileSettings = seed.optJSONObject("profile_settings") == null ? new JSONObject() : seed.getJSONObject("profile_settings");
            JSONArray seedPayments = seed.optJSONArray("payments");
            for (int i = 0; seedPayments != null && i < seedPayments.length(); i++) {
                payments.add(seedPayments.getJSONObject(i));
            }
            JSONArray seedPosts = seed.getJSONArray("posts");
            for (int i = 0; i < seedPosts.length(); i++) {
                posts.add(seedPosts.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new IOException("bad data file " + file, e);
        }
    }

    /** The published posts of a city ("-1" or "" = every city), newest first. */
    List<JSONObject> publishedPosts(String cityId) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JSONObject post = posts.get(i);
            if (post.optString("status").equals("publish") && inCity(post, cityId)) {
                found.add(post);
            }
        }
        return found;
    }

    /**
     * The published posts of the city that pass the list filters: term (in title or content),
     * category or catId (with its subcategories), districtId, featured "true", hasTumbnail (an
     * image), min and max price, field_data (the chosen field values).
     */
    List<JSONObject> filteredPosts(Map<String, String> params) throws JSONException {
        String category = params.containsKey("catId") ? params.get("catId") : params.get("category");
        List<String> categoryIds = category == null || category.isEmpty() ? null : subtree(categories, category, false, new ArrayList<>());
        String term = params.getOrDefault("term", "").toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : publishedPosts(params.get("city"))) {
            long price = post.optString("price").matches("[0-9]+") ? Long.parseLong(post.optString("price")) : 0;
            boolean pass = (categoryIds == null || categoryIds.contains(post.optString("cat_id")))
                    && (post.optString("title") + " " + post.optString("content")).toLowerCase(Locale.ROOT).contains(term)
                    && (!params.containsKey("districtId") || params.get("districtId").equals(post.optString("district_id")))
                    && (!"true".equals(params.get("featured")) || post.optString("featured").equals("true"))
                    && (!params.containsKey("hasTumbnail") || (!post.optString("image").isEmpty() && !post.optString("image").equals("false")))
                    && (!params.containsKey("min") || price >= Long.parseLong(params.get("min")))
                    && (!params.containsKey("max") || price <= Long.parseLong(params.get("max")))
                    && fieldsMatch(post, params.get("field_data"));
            if (pass) {
                found.add(post);
            }
        }
        return found;
    }

    /** Whether the post has each value chosen in field_data: [{meta_key, selected_value ("" = any)}]. */
    static boolean fieldsMatch(JSONObject post, String fieldData) throws JSONException {
        JSONArray chosen = new JSONArray(fieldData == null || fieldData.isEmpty() ? "[]" : fieldData);
        for (int i = 0; i < chosen.length(); i++) {
            String value = chosen.getJSONObject(i).optString("selected_value");
            if (!value.isEmpty() && !value.equalsIgnoreCase(PostingAction.fieldValue(post, chosen.getJSONObject(i).optString("meta_key")))) {
                return false;
            }
        }
        return true;
    }

    /** The ids of the category and the categories under it. */
    private static List<String> subtree(JSONArray nodes, String id, boolean inside, List<String> ids) throws JSONException {
        for (int i = 0; i < nodes.length(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            boolean match = inside || node.getString("id").equals(id);
            if (match) {
                ids.add(node.getString("id"));
            }
            subtree(node.getJSONArray("children"), id, match, ids);
        }
        return ids;
    }

    static boolean inCity(JSONObject post, String cityId) {
        return cityId == null || cityId.isEmpty() || cityId.equals("-1") || cityId.equals(post.optString("city_id"));
    }

    /** One page (1-based) of the posts as the lists show them. */
    JSONArray page(List<JSONObject> found, String page) throws JSONException {
        int start = (Integer.parseInt(page == null || page.isEmpty() ? "1" : page) - 1) * PAGE_SIZE;
        JSONArray reply = new JSONArray();
        for (int i = Math.max(0, start); i < Math.min(found.size(), start + PAGE_SIZE); i++) {
            reply.put(summary(found.get(i)));
        }
        return reply;
    }

    /** A post as the ad lists show it. */
    JSONObject summary(JSONObject post) throws JSONException {
        JSONObject summary = new JSONObject();
        for (String key : new String[]{"ID", "title", "image", "price", "cat_id", "date", "featured", "is_ladder", "status"}) {
            summary.put(key, post.optString(key));
        }
        summary.put("id", post.optString("ID"));
        summary.put("city", cityName(post.optString("city_id")));
        summary.put("human_diff", daysAgo(post.optString("date")));
        return summary;
    }

    JSONObject userByPhone(String phone) throws JSONException {
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("phone").equals(phone)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    String cityName(String cityId) throws JSONException {
        for (int i = 0; i < cities.length(); i++) {
            if (cities.getJSONObject(i).getString("id").equals(cityId)) {
                return cities.getJSONObject(i).getString("name");
            }
        }
        return "";
    }

    static String daysAgo(String date) {
        long days = ChronoUnit.DAYS.between(LocalDate.parse(date), LocalDate.now());
        return days <= 0 ? "today" : days == 1 ? "1 day ago" : days + " days ago";
    }
}
