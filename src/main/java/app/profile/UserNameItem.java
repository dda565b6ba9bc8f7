/*
 * Profile list row that shows the user's nickname in a single value text, falling back to the
 * not_available string when the nickname is null or empty. getView inflates the row once, or
 * adopts a recycled row's tagged holder, and then bindName writes the text.
 */
package app.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsabex.api.model.account.UserProfileModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import profile.BaseProfileItem;

public class UserNameItem extends BaseProfileItem {
    public NameViewHolder viewHolder;
    public Context context;
    public UserProfileModel user;

    public class NameViewHolder {
        public final View root;
        public final TextView valueText;

        public NameViewHolder(View root2) {
            this.root = root2;
            this.valueText = (TextView) root2.findViewById(R.id.value_text);
        }
    }

    public UserNameItem(Context context, UserProfileModel user) {
        this.context = context;
        this.user = user;
    }

    @Override
    public void onDataChanged(BaseDataModel dataModel) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_user_item_layout;
    }

    @Override
    public View getView(View convertView, LayoutInflater layoutInflater, ViewGroup parent) {
        // A null convertView inflates only while no holder exists; later null calls return the
        // cached root without rebinding.
        if (convertView == null) {
            if (this.viewHolder == null) {
                View root = layoutInflater.inflate(R.layout.profile_user_item_layout, parent, false);
                this.viewHolder = new NameViewHolder(root);
                root.setTag(this.viewHolder);
                bindName();
            }
        } else {
            this.viewHolder = (NameViewHolder) convertView.getTag();
            bindName();
        }
        View root2 = this.viewHolder.root;
        return root2;
    }

    public final void bindName() {
        String title = this.user.getNickName();
        // TextUtils.isEmpty treats null and "" alike, so a nickname of "" shows the not_available
        // text; whitespace-only names are shown as they are.
        if (TextUtils.isEmpty(title)) {
            title = this.context.getString(R.string.not_available);
        }
        this.viewHolder.valueText.setText(title);
    }
}
