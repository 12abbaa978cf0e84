package core.listing.app.ui.model;

/** A filter field of the sort screen: the field's key, the value chosen, "yes" when numeric, and its type. */
public class FieldItem {

    public String metaKey;
    public String value;
    public String numeric;
    public String type;

    public FieldItem(String metaKey, String value, String numeric, String type) {
        this.metaKey = metaKey;
        this.value = value;
        this.numeric = numeric;
        this.type = type;
    }
}
