package common.list.app.core.model;

/** The plans screen's name for {@link app.model.PlanInfo}. */
public class PlanInfo extends app.model.PlanInfo {

    public PlanInfo(String id, String name, String description, String price, String days,
                    String visitContactStatus, String submitAdStatus, String advAmount, String planProfileStatus) {
        super(id, name, description, price, days, visitContactStatus, submitAdStatus, advAmount, planProfileStatus);
    }
}
