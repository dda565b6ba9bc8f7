package app.customize;

import com.alsabex.api.model.account.GeneralAddonModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The data options of the customize-plan screen, one of the three results joined into a
 * CustomizeDataModel: the add-ons the plan can turn on or off, each with whether it is on.
 */
public class DataOptions {
    @SerializedName("addons")
    public final List<GeneralAddonModel> addons;

    public DataOptions(List<GeneralAddonModel> addons) {
        this.addons = addons;
    }
}
