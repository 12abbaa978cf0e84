package app.classifieds.ui.main.model;

/** The blog tab's name for {@link app.model.CategoryItem}. */
public class CategoryItem extends app.model.CategoryItem {

    public CategoryItem(String id, String title) {
        super(id, title);
    }
}
