package app.model;

/** A blog category: its id and title. */
public class CategoryItem {

    public final String id;
    public final String title;

    public CategoryItem(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
