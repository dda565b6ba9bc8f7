/*
 * Declares UI calls around PlanInfo items: opening a screen from two strings, a flag, a Bundle and
 * int flags; going back; showing, confirming or listing items; and toggling loading and
 * visibility. confirmItem pairs an item with a Runnable.
 */
package app.api3;

import android.os.Bundle;

import app.model2.PlanInfo;

import java.util.List;

public interface Dispatcher {

    void openScreen(String item, String s2, boolean b, Bundle bundle, int flags);

    void goBack();

    void showItem(PlanInfo item, boolean isError);

    void hideAll();

    void setLoading(boolean isLoading);

    void confirmItem(PlanInfo item, Runnable r);

    void setVisible(boolean isVisible);

    List<PlanInfo> getItems();

    void refresh();
}
