package ir.dorravo;

/**
 * Where the user came from, as the attribution server has it.
 */
public final class AttributionData {
    private String source;
    private String campaign;
    private String adSet;
    private String ad;

    public final String getSource() {
        return source;
    }

    public final String getCampaign() {
        return campaign;
    }

    public final String getAdSet() {
        return adSet;
    }

    public final String getAd() {
        return ad;
    }
}
