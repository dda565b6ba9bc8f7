/*
 * Base binding for the profile card in layout_profile_item. The constructor receives the card's
 * views from the concrete binding and stores some of them under different field names; the
 * remaining views are reachable only through the root. inflate creates the binding from the layout
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.widget.CircleRelativeLayout;

/**
 * The profile card (layout_profile_item); ProfileBinding passes its views in this constructor order.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final TextView userName;
    public final TextView name;
    public final TextView id;
    public final TextView msisdnValue;
    public final RelativeLayout activeNumber;
    public final TextView emailValue;
    public final ImageView menuBtn;
    public final ImageView userAvatar;
    public final RelativeLayout introduceFriend;
    public final RelativeLayout changeNumber;
    public final RelativeLayout addMoney;

    /**
     * Fields take these parameters: userName takes profileHeaderTitle, name takes userName, id
     * takes nickName, msisdnValue takes phoneNumber, activeNumber takes userNameLayout, emailValue
     * takes emailText, menuBtn takes profileEdit, introduceFriend takes portInLayout, changeNumber
     * takes changeNumberLayout and addMoney takes esimLayout, while userAvatar keeps its own name.
     */
    protected ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, View avatarBorder, ImageView changeNextAction, RelativeLayout changeNumberLayout, TextView emailText, RelativeLayout esimLayout, ImageView esimNextAction, ImageView nextAction, TextView nickName, LinearLayout nickNameLayout, TextView phoneNumber, RelativeLayout portInLayout, ImageView profileEdit, TextView profileHeaderTitle, ImageView userAvatar, CircleRelativeLayout userAvatarContainer, TextView userName, RelativeLayout userNameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.userName = profileHeaderTitle;
        this.name = userName;
        this.id = nickName;
        this.msisdnValue = phoneNumber;
        this.activeNumber = userNameLayout;
        this.emailValue = emailText;
        this.menuBtn = profileEdit;
        this.userAvatar = userAvatar;
        this.introduceFriend = portInLayout;
        this.changeNumber = changeNumberLayout;
        this.addMoney = esimLayout;
    }

    /**
     * Inflates with a null binding component through inflateInternal, and the result is cast to
     * this class.
     */
    public static ProfileBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_profile_item, root, attachToRoot, null);
    }
}
