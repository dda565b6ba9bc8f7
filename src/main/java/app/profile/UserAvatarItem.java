/*
 * Profile list row showing a default avatar with a colored border, the user's full name, and the
 * phone number stored in CredentialsPreferences. getView inflates or reuses the row and calls
 * bindAvatar. bindAvatar uses the golden circle flag in UserPreferences to pick the border color
 * and the visibility of the gem, the status indicator and the status text. The border is drawn by
 * stroking the avatar_border view's background, so that background must be a GradientDrawable.
 */
package app.profile;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsabex.api.model.account.UserProfileModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import profile.BaseProfileItem;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import app.dashboard5.FileShareUtils;

public class UserAvatarItem extends BaseProfileItem {
    public AvatarViewHolder viewHolder;
    public Context context;
    public UserProfileModel user;

    /**
     * Created inside getView after context is set, since its constructor reads the outer item's
     * context for the initial border color.
     */
    public class AvatarViewHolder {
        public final View root;
        public final ImageView avatarView;
        public final TextView nameView;
        public final TextView phoneView;
        public final View borderView;
        public final View statusIndicator;
        public final ImageView goldGemView;
        public final TextView statusView;

        public AvatarViewHolder(View root) {
            this.root = root;
            this.avatarView = (ImageView) root.findViewById(R.id.user_avatar);
            this.nameView = (TextView) root.findViewById(R.id.user_name);
            this.phoneView = (TextView) root.findViewById(R.id.phone_number);
            this.borderView = root.findViewById(R.id.avatar_border);
            // The border starts with the regular avatar_border color at FileShareUtils' border
            // width; bindAvatar may repaint it.
            GradientDrawable gradientDrawable = (GradientDrawable) this.borderView.getBackground();
            gradientDrawable.setStroke(FileShareUtils.getBorderWidth(), UserAvatarItem.this.context.getResources().getColor(R.color.avatar_border));
            this.borderView.setBackground(gradientDrawable);
            this.statusIndicator = root.findViewById(R.id.status_indication);
            this.goldGemView = (ImageView) root.findViewById(R.id.avatar_golden_gem);
            this.statusView = (TextView) root.findViewById(R.id.status);
        }
    }

    /**
     * The user model is fixed here; onDataChanged is empty, so later profile updates do not change
     * the row.
     */
    public UserAvatarItem(Context context, UserProfileModel model) {
        this.context = context;
        this.user = model;
    }

    @Override
    public void onDataChanged(BaseDataModel model) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_user_name_avatar_layout;
    }

    @Override
    public View getView(View convertView, LayoutInflater layoutInflater, ViewGroup parent) {
        if (convertView == null) {
            // Inflation happens once per item; a second call with a null convertView returns the
            // same root without rebinding.
            if (this.viewHolder == null) {
                View root = layoutInflater.inflate(R.layout.profile_user_name_avatar_layout, parent, false);
                this.viewHolder = new AvatarViewHolder(root);
                root.setTag(this.viewHolder);
                bindAvatar();
            }
        } else {
            // A recycled row is rebound from its tagged holder, so its border and status views are
            // reset for this item.
            this.viewHolder = (AvatarViewHolder) convertView.getTag();
            bindAvatar();
        }
        return this.viewHolder.root;
    }

    public final void bindAvatar() {
        String capitaliseName = androidx.appcompat.widget.m_2.capitalizeWords(this.user.getFullName());
        this.viewHolder.nameView.setText(capitaliseName);
        // The phone number comes from stored credentials, not from the user model.
        this.viewHolder.phoneView.setText(new CredentialsPreferences(this.context).getFullPhoneNumber());
        FileShareUtils.loadDefaultAvatar(this.viewHolder.avatarView);
        if (UserPreferences.getInstance().isGoldenCircleUser()) {
            GradientDrawable gradientDrawable = (GradientDrawable) this.viewHolder.borderView.getBackground();
            gradientDrawable.setStroke(FileShareUtils.getBorderWidth(), this.context.getResources().getColor(R.color.golden_circle_avatar_border));
            this.viewHolder.borderView.setBackground(gradientDrawable);
            this.viewHolder.statusIndicator.setVisibility(View.VISIBLE);
            this.viewHolder.statusView.setVisibility(View.VISIBLE);
        }
        GradientDrawable gradientDrawable2 = (GradientDrawable) this.viewHolder.borderView.getBackground();
        // This check decides the final state. A golden user gets a golden border and visible gem,
        // indicator and status text. Anyone else gets the regular border, with gem and indicator
        // GONE and status text INVISIBLE.
        if (UserPreferences.getInstance().isGoldenCircleUser()) {
            gradientDrawable2.setStroke(FileShareUtils.getBorderWidth(), this.viewHolder.root.getResources().getColor(R.color.golden_circle_avatar_border));
            this.viewHolder.goldGemView.setVisibility(View.VISIBLE);
            this.viewHolder.statusIndicator.setVisibility(View.VISIBLE);
            this.viewHolder.statusView.setVisibility(View.VISIBLE);
        } else {
            gradientDrawable2.setStroke(FileShareUtils.getBorderWidth(), this.viewHolder.root.getResources().getColor(R.color.avatar_border));
            this.viewHolder.goldGemView.setVisibility(View.GONE);
            this.viewHolder.statusIndicator.setVisibility(View.GONE);
            // The status text is INVISIBLE rather than GONE, so it keeps its space while
            // the gem and indicator collapse.
            this.viewHolder.statusView.setVisibility(View.INVISIBLE);
        }
        this.viewHolder.borderView.setBackground(gradientDrawable2);
    }
}
