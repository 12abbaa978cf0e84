package app.model;

/**
 * A membership plan as the server lists it; its id is its index in that list. The price is text:
 * "", "false" or not above 0 means free.
 */
public class PlanInfo {

    public final String id;
    public final String name;
    public final String description;
    public final String price;
    public final String days;
    public final String visitContactStatus;
    public final String submitAdStatus;
    public final String advAmount;
    public final String planProfileStatus;

    public PlanInfo(String id, String name, String description, String price, String days,
                    String visitContactStatus, String submitAdStatus, String advAmount, String planProfileStatus) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.price = price;
        this.days = days;
        this.visitContactStatus = visitContactStatus;
        this.submitAdStatus = submitAdStatus;
        this.advAmount = advAmount;
        this.planProfileStatus = planProfileStatus;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    /** The payment page of the plan: the server's plan list gives none, so the purchase request asks for one. */
    public String getUrl() {
        return "";
    }

    /** What is bought: a plan. */
    public String getType() {
        return "plan";
    }
}
