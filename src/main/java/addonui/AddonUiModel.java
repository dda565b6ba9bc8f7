package addonui;

import com.alsabex.api.model.common.Action;

/**
 * One add-on row of the add-ons screen: its id and title for tracking, whether the user has it
 * selected, and the action a tap runs (null when the tap goes to the view model instead).
 */
public class AddonUiModel {
    public String addonId;
    public String addonTitle;
    public boolean selected;
    public Action action;
}
