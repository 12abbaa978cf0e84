package app.classifieds.ui.main.model;

import org.json.JSONArray;

/** The category tab's name for {@link app.model.CategoryInfo}. */
public class CategoryInfo extends app.model.CategoryInfo {

    public CategoryInfo(String title, String id, String image, JSONArray children, String count) {
        super(title, id, image, children, count);
    }
}
