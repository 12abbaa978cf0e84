package app.model;

import org.json.JSONArray;

/** A node of the ad category tree: its title, id, image ("false" or "" = none), children and ad count. */
public class CategoryInfo {

    public final String title;
    public final String id;
    public final String image;
    public final JSONArray children;
    public final String count;

    public CategoryInfo(String title, String id, String image, JSONArray children, String count) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.children = children;
        this.count = count;
    }
}
