package core.listing.app.ui.model;

/** A comment on an ad; rating is null when rating is off. */
public class Comment {

    public final String id;
    public final String userName;
    public final String date;
    public final String body;
    public final String rating;

    public Comment(String id, String userName, String date, String body, String rating) {
        this.id = id;
        this.userName = userName;
        this.date = date;
        this.body = body;
        this.rating = rating;
    }
}
