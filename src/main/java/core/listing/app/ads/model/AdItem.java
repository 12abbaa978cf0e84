package core.listing.app.ads.model;

/** An ad in a short list (related ads, the advertiser's other ads): id, title and image URL. */
public class AdItem {

    public final String id;
    public final String title;
    public final String image;

    public AdItem(String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }
}
