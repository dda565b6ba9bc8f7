package addonitems;

import com.alsabex.api.model.account.PriceModel;

/**
 * One add-on row of the add-ons dashboard: what the row shows and whether its switch is on;
 * enabled flips when the user toggles it.
 */
public class AddonUiModel {
    public String id;
    public String title;
    public String name;
    public String description;
    public PriceModel price;
    public String validity;
    public String imageUrl;
    public String category;
    public boolean enabled;
}
