/*
 * Holds the immutable display data for one plan. The constructor copies the text and URL arguments
 * into final fields and stores the type argument as the id. The per-SMS charge and the currency
 * are taken as arguments but not kept, so no field carries a price.
 */
package app.model2;

import utils.CurrencyUtils;

public class PlanInfo {

    public final String id;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String iconUrl;
    public final String linkUrl;
    public final String label;

    public PlanInfo(String type,
                    String title,
                    String subtitle,
                    String description,
                    double chargesPerSms,
                    String currency,
                    String iconUrl,
                    String linkUrl,
                    String label) {
        // The type argument becomes the id. No separate type field exists.
        this.id = type;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        // charges and currency are only evaluated, their results are not kept
        Double.isNaN(chargesPerSms);
        CurrencyUtils.getCurrencySymbol(currency);
        this.iconUrl = iconUrl;
        this.linkUrl = linkUrl;
        this.label = label;
    }
}
