/*
 * Draws one row of the support and help screen and runs its action when tapped. getView inflates
 * the base card layout, hides its header, places a description view inside it and then calls
 * update. update sets the description text and the title, background and description colors, and
 * hides the description view when enabledState is "disable". The shared click listener switches on
 * the row's ActionType and acts through the SupportHelpFragment held by the HelpActionListener.
 * Most cases open a screen by id through the fragment's navigator, while the WhatsApp and callback
 * rows use contacts, another app or a dialog. update needs the holder that getView sets, so it
 * must not run before the row is first drawn.
 */
package com.alsabex.selfcare.ui.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.SupportHelpFragment;
import com.alsabex.selfcare.ui.fragment.SupportHelpFragment.HelpActionListener;

import app.callbacks5.RefreshRunnable;
import app.dashboard5.ErrorDialogs;
import app.dashboard5.FileShareUtils;
import app.data.db.ReminderTaskRunnable;
import app.insurance.data.CredentialsPreferences;
import app.listeners.CustomizeDataCombiner;
import app.map.FragmentFactory;

import profile.BaseProfileItem;

public class SupportItemView extends BaseProfileItem {
    public final ActionType actionType;
    public int backgroundColorResId;
    /**
     * Title color used when textColorResId is 0 or less; it is copied from the holder on every
     * getView.
     */
    public int defaultTextColor;
    /**
     * update may set an empty value here, but only a non-empty one is pushed to the view.
     */
    public SpannableString description;
    public int descriptionColorResId;
    public final int iconResId;
    public final LayoutInflater inflater;
    public final int titleResId;
    public int textColorResId;
    public final Context context;
    /**
     * Only the exact value "disable" hides the description view; null or any other value shows it.
     */
    public String enabledState;
    public SupportActionListener actionListener;
    public SupportViewHolder viewHolder;
    /**
     * Shared by the description text and the whole row, so tapping either one runs the same
     * action.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SupportHelpFragment helper;
            SupportActionListener supportActionListener = SupportItemView.this.actionListener;
            // A null listener turns taps into no-ops.
            if (supportActionListener != null) {
                ActionType at = SupportItemView.this.actionType;
                // Cast without a check, so any other SupportActionListener implementation fails
                // here with a ClassCastException.
                HelpActionListener helpAction = (HelpActionListener) supportActionListener;
                switch (at) {
                    // Informs the support helper and shows a message before navigating; the screen
                    // only opens when the fragment has a navigator.
                    case ACTION_LIVE_CHAT:
                        helpAction.helpFragment.getSupportHelper().onLiveChatClicked();
                        helpAction.helpFragment.showMessage("Help - Live Chat");
                        FragmentFactory fragmentFactory = helpAction.helpFragment.navigator;
                        if (fragmentFactory != null) {
                            fragmentFactory.createFragmentForTab(13001, false);
                            return;
                        }
                        return;
                    case ACTION_WHATSAPP:
                        helpAction.helpFragment.showMessage("Help - WhatsApp Chat");
                        SupportHelpFragment helpFragment = helpAction.helpFragment;
                        String phoneNumber = helpFragment.callbackPrefs.getWhatsAppNumber();
                        // A null or empty number shows a not-available toast instead.
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            // When WhatsApp is not installed, the tap does nothing beyond the
                            // message.
                            if (FileShareUtils.isAppInstalled("com.whatsapp")) {
                                // On the first tap for an unsaved number, the contact is added
                                // under a fixed name with the company name. A dialog is then shown
                                // whose OK action runs a RefreshRunnable with the number, and the
                                // chat is not opened on this tap.
                                if (!helpFragment.getRepository().getLocalSources().getContacts().hasContact(phoneNumber)) {
                                    String companyName = helpFragment.callbackPrefs.getCompanyName();
                                    helpFragment.getRepository().getLocalSources().getContacts().addContact(phoneNumber, helpFragment.getString(R.string.support_contact_name), companyName);
                                    ErrorDialogs.buildDialog(helpFragment.getContext(), R.string.support_whatsapp_title, R.string.support_message_add_contact, new RefreshRunnable(helpFragment, phoneNumber), null, R.string.ok, 0).show();
                                    return;
                                }
                                String abc = phoneNumber.replace("+", "") + "@s.whatsapp.net";
                                // Looks for a contacts data row whose data1 column holds that id
                                // and keeps the _id of the first match. The cursor is closed
                                // whether or not a row was found.
                                Cursor cursor = helpFragment.getContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"_id"}, "data1=?", new String[]{abc}, null);
                                String localContactId = null;
                                if (cursor != null) {
                                    if (cursor.getCount() > 0) {
                                        cursor.moveToFirst();
                                        localContactId = cursor.getString(0);
                                    }
                                    cursor.close();
                                }
                                // A matching row is opened directly. If no app can view it, the
                                // fragment's own WhatsApp share path runs instead.
                                if (!TextUtils.isEmpty(localContactId)) {
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(kotlin.jvm.internal.Intrinsics.stringPlus("content://com.android.contacts/data/", localContactId)));
                                    try {
                                        helpFragment.startActivity(intent);
                                        return;
                                    } catch (ActivityNotFoundException ex) {
                                        ex.printStackTrace();
                                        helpFragment.shareOnWhatsApp();
                                        return;
                                    }
                                } else {
                                    // Without a matching row, a SENDTO to the number in smsto form
                                    // is sent only to the WhatsApp package.
                                    Intent whatsappIntent = new Intent("android.intent.action.SENDTO", CustomizeDataCombiner.buildUri("smsto:", phoneNumber));
                                    whatsappIntent.setPackage("com.whatsapp");
                                    helpFragment.startActivity(whatsappIntent);
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            Toast.makeText(helpAction.helpFragment.getContext(), helpAction.helpFragment.getString(R.string.support_phone_number_not_available), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    // The FAQ, email, tickets, network, voicemail and report-data rows all follow
                    // one pattern. An optional helper call or log runs first, and then the screen
                    // with the given id opens, with a false flag, only when a navigator is set.
                    case ACTION_FAQ:
                        FragmentFactory fragmentFactory2 = helpAction.helpFragment.navigator;
                        if (fragmentFactory2 != null) {
                            fragmentFactory2.createFragmentForTab(2011, false);
                            return;
                        }
                        return;
                    case ACTION_EMAIL:
                        helpAction.helpFragment.getSupportHelper().onEmailClicked();
                        FragmentFactory fragmentFactory3 = helpAction.helpFragment.navigator;
                        if (fragmentFactory3 != null) {
                            fragmentFactory3.createFragmentForTab(2017, false);
                            return;
                        }
                        return;
                    case ACTION_TICKETS:
                        FragmentFactory fragmentFactory4 = helpAction.helpFragment.navigator;
                        if (fragmentFactory4 != null) {
                            fragmentFactory4.createFragmentForTab(2012, false);
                            return;
                        }
                        return;
                    case ACTION_NETWORK:
                        SupportHelpFragment.logHelpClick(helpAction.helpFragment, "ec7e668d-7c08-454d-b144-7e53be2840c1");
                        FragmentFactory fragmentFactory5 = helpAction.helpFragment.navigator;
                        if (fragmentFactory5 != null) {
                            fragmentFactory5.createFragmentForTab(5005, false);
                            return;
                        }
                        return;
                    case ACTION_VOICEMAIL:
                        helpAction.helpFragment.getSupportHelper().onVoicemailClicked();
                        FragmentFactory fragmentFactory6 = helpAction.helpFragment.navigator;
                        if (fragmentFactory6 != null) {
                            fragmentFactory6.createFragmentForTab(2018, false);
                            return;
                        }
                        return;
                    case ACTION_REPORT_DATA:
                        SupportHelpFragment.logHelpClick(helpAction.helpFragment, "97a7f0b4-9bb1-4416-8673-c03cf2e80e41");
                        FragmentFactory fragmentFactory7 = helpAction.helpFragment.navigator;
                        if (fragmentFactory7 != null) {
                            fragmentFactory7.createFragmentForTab(2023, false);
                            return;
                        }
                        return;
                    case ACTION_CALLBACK:
                        helper = helpAction.helpFragment;
                        // Nothing happens while a callback is already pending. Otherwise the
                        // callback dialog is shown with the user's full phone number and a
                        // ReminderTaskRunnable for this listener.
                        if (!helper.callbackPrefs.isCallbackPending()) {
                            FileShareUtils.showCallbackDialog(helpAction.helpFragment.getActivity(), CredentialsPreferences.getInstance().getFullPhoneNumber(), new ReminderTaskRunnable(helpAction, 3));
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    };

    public enum ActionType {
        ACTION_LIVE_CHAT,
        ACTION_WHATSAPP,
        ACTION_FAQ,
        ACTION_EMAIL,
        ACTION_TICKETS,
        ACTION_NETWORK,
        ACTION_VOICEMAIL,
        ACTION_REPORT_DATA,
        ACTION_CALLBACK
    }

    /**
     * Hides the card header. It inflates the description layout and attaches it
     * to card_data_container, because the third argument is true.
     */
    public class SupportViewHolder {
        public final View descriptionView;
        public final TextView descriptionText;
        public final ImageView iconView;
        public final View nextView;
        public final View rootView;
        public final TextView titleView;
        /** The title color as inflated, before any update recolors it. */
        public final int defaultTitleColor;

        public SupportViewHolder(View rootView) {
            this.rootView = rootView;
            // With the header hidden, only the data container shows, and it holds the inflated
            // description view.
            rootView.findViewById(R.id.card_header_container).setVisibility(View.GONE);
            FrameLayout container = (FrameLayout) rootView.findViewById(R.id.card_data_container);
            // Because attach is true, inflate returns the container rather than the new view, so
            // the description view is then found inside it by id.
            View inflated = SupportItemView.this.inflater.inflate(R.layout.support_description_view, container, true);
            View descriptionView = inflated.findViewById(R.id.support_description_view);
            this.descriptionView = descriptionView;
            this.iconView = (ImageView) descriptionView.findViewById(R.id.support_description_view_icon);
            this.titleView = (TextView) descriptionView.findViewById(R.id.support_description_view_title);
            this.defaultTitleColor = this.titleView.getTextColors().getDefaultColor();
            this.descriptionText = (TextView) descriptionView.findViewById(R.id.support_description_view_description);
            this.nextView = descriptionView.findViewById(R.id.support_description_view_next);
            // actionView starts out as the same view as nextView.
            this.actionView = this.nextView;
        }

        /** The row's trailing arrow; the callback row hides it while a callback is awaited. */
        public View actionView;
    }

    /**
     * Wraps the String in a SpannableString and passes every other value through unchanged.
     */
    public SupportItemView(Context context, LayoutInflater inflater, int titleResId, String description, int iconResId, SupportActionListener actionListener, ActionType actionType, String enabledState, int textColorResId, int backgroundColorResId, int descriptionColorResId) {
        this(context, inflater, titleResId, new SpannableString(description), iconResId, actionListener, actionType, enabledState, textColorResId, backgroundColorResId, descriptionColorResId);
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup container) {
        // Recycled rows carry their holder in the tag, so the inflating and view lookups only run
        // for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.base_card_view, container, false);
            SupportViewHolder holder = new SupportViewHolder(convertView);
            this.viewHolder = holder;
            convertView.setTag(holder);
        } else {
            this.viewHolder = (SupportViewHolder) convertView.getTag();
        }
        // A 0 icon id leaves the icon view as the layout or the recycled row left it; the same
        // goes for a 0 title id below.
        if (this.iconResId != 0) {
            this.viewHolder.iconView.setVisibility(View.VISIBLE);
            this.viewHolder.iconView.setImageResource(this.iconResId);
        }
        if (this.titleResId != 0) {
            this.viewHolder.titleView.setText(this.context.getString(this.titleResId));
        }
        this.viewHolder.descriptionText.setText(this.description);
        // The listener is set again on each getView, so a recycled row gets this item's action.
        this.viewHolder.descriptionText.setOnClickListener(this.clickListener);
        this.viewHolder.rootView.setOnClickListener(this.clickListener);
        // Taken from the title as inflated, before any update recolors it, so a text color id of
        // 0 or less falls back to this value.
        this.defaultTextColor = this.viewHolder.defaultTitleColor;
        TypedValue typedValue = new TypedValue();
        // android.R.attr.colorBackground
        this.context.getTheme().resolveAttribute(16842801, typedValue, true);
        // Called with the row's own current values, which applies the colors and visibility to
        // whichever holder was just bound.
        update(this.description, this.actionListener, this.textColorResId, this.backgroundColorResId, this.descriptionColorResId);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_card_view;
    }

    @Override
    public void onDataChanged(BaseDataModel data) {
    }

    /**
     * Stores every value first and then applies it to the current holder. A color argument above 0
     * is read as a color resource id. Otherwise the title falls back to defaultTextColor, the
     * description color is left alone and the background value is used raw.
     */
    public void update(SpannableString newDescription, SupportActionListener onActionListener, int textColor, int bgColor, int itemDescColor) {
        int descBgColor;
        this.description = newDescription;
        this.actionListener = onActionListener;
        this.textColorResId = textColor;
        this.backgroundColorResId = bgColor;
        this.descriptionColorResId = itemDescColor;
        // An empty description leaves the old text on screen, even though the field changes.
        if (!TextUtils.isEmpty(newDescription)) {
            this.viewHolder.descriptionText.setText(this.description);
        }
        if (this.textColorResId > 0) {
            descBgColor = this.context.getResources().getColor(this.textColorResId);
        } else {
            descBgColor = this.defaultTextColor;
        }
        this.viewHolder.titleView.setTextColor(descBgColor);
        // without a resource id the raw value is used as the color
        int backgroundColor = this.backgroundColorResId;
        // For example, a value of 0 gives a transparent background, and -1, as an ARGB int, is
        // 0xFFFFFFFF, which is opaque white.
        if (this.backgroundColorResId > 0) {
            backgroundColor = this.context.getResources().getColor(this.backgroundColorResId);
        }
        this.viewHolder.descriptionView.setBackgroundColor(backgroundColor);
        if (this.descriptionColorResId > 0) {
            this.viewHolder.descriptionText.setTextColor(this.context.getResources().getColor(this.descriptionColorResId));
        }
        // enabledState is only set by the constructor, so a row keeps its visibility across
        // updates.
        this.viewHolder.descriptionView.setVisibility(TextUtils.equals(this.enabledState, "disable") ? View.GONE : View.VISIBLE);
    }

    /**
     * Defaults are no enabled state, so the description shows, and -1 for every color id. As a
     * result, the title keeps its inflated color, the description keeps its color and the
     * background becomes opaque white.
     */
    public SupportItemView(Context context, LayoutInflater inflater, int titleResId, String description, int iconResId, SupportActionListener onClickListener, ActionType actionType) {
        this(context, inflater, titleResId, description, iconResId, onClickListener, actionType, null, -1, -1, -1);
    }

    /**
     * Only stores the values; no view is touched until getView.
     */
    public SupportItemView(Context context, LayoutInflater inflater, int titleResId, SpannableString description, int iconResId, SupportActionListener actionListener, ActionType actionType, String enabledState, int textColorResId, int backgroundColorResId, int descriptionColorResId) {
        super();
        this.context = context;
        this.inflater = inflater;
        this.titleResId = titleResId;
        this.description = description;
        this.iconResId = iconResId;
        this.actionListener = actionListener;
        this.actionType = actionType;
        this.enabledState = enabledState;
        this.textColorResId = textColorResId;
        this.backgroundColorResId = backgroundColorResId;
        this.descriptionColorResId = descriptionColorResId;
    }

    public interface SupportActionListener {
        /** A row's action ran (the support screen logs it). */
        void onPerformAction(ActionType actionType);
    }

    /** A plain-text description, with the defaults of the short constructor. */
    public SupportItemView(Context context, LayoutInflater inflater, int titleResId, CharSequence description, int iconResId, SupportActionListener onClickListener, ActionType actionType) {
        this(context, inflater, titleResId, new SpannableString(description), iconResId, onClickListener, actionType, null, -1, -1, -1);
    }

    /** Redraws the row with the given icon (0 leaves the icon as it is) and the current listener. */
    public void update(SpannableString newDescription, int iconRes, int textColor, int bgColor, int itemDescColor) {
        if (iconRes != 0) {
            this.viewHolder.iconView.setVisibility(View.VISIBLE);
            this.viewHolder.iconView.setImageResource(iconRes);
        }
        // Keeps the stored listener, whereas the other update replaces it.
        update(newDescription, this.actionListener, textColor, bgColor, itemDescColor);
    }
}
