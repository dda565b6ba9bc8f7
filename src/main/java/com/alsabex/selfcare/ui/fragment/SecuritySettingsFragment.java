/*
 * Builds a sectioned list of security switches backed by SecurityPrefs and applies each toggle to
 * those preferences. onCreateView creates securityState before the adapter, because both section
 * constructors read it while building their SwitchMenuItems. A toggle reaches onItemToggle, which
 * blocks date-of-birth and Touch ID changes with a hint dialog when their preconditions fail.
 * Otherwise it stores the menu id in pendingItemId and runs itemToggleAction, which flips the
 * matching preference and refreshes the list. Item clicks are forwarded to the host activity when
 * it implements FragmentFactory.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsabex.selfcare.tw.R;

import app.dashboard5.ErrorDialogs;
import app.dashboard5.FileShareUtils;
import app.image.ImageLoader;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import app.list.ContentBinding;
import app.list.SectionedAdapter;
import app.map.FragmentFactory;
import app.payment.prefs.SecurityPrefs;
import app.settings3.SettingCategoryItem;
import app.tooltip2.MenuAdapter;
import app.tooltip2.MenuItem2;
import app.tooltip2.SwitchMenuItem;

public class SecuritySettingsFragment extends BaseFragment implements MenuItem2.MenuListener {
    public static final String TAG = SecuritySettingsFragment.class.getName();

    public ContentBinding binding;

    public SecurityAdapter sectionAdapter;

    /**
     * Holds every switch's state; created in onCreateView and read by the section constructors, so
     * it must exist before the adapter is built.
     */
    public SecurityPrefs securityState;

    /**
     * Kept so the date-of-birth row can be enabled or disabled when the passcode changes; assigned
     * by SecurityOptionsSection.
     */
    public SwitchMenuItem dobItem;

    /**
     * Stays null when security is off or Touch ID is unavailable, which is why each use checks it
     * first.
     */
    public SwitchMenuItem touchIdItem;


    /**
     * Set only in onAttach when the activity implements FragmentFactory; while null, item clicks
     * do nothing.
     */
    public FragmentFactory callbacks;
    /**
     * Carries the menu id from onItemToggle to itemToggleAction, which takes no parameters.
     */
    public int pendingItemId;
    /**
     * Flips the preference for pendingItemId and then refreshes the adapter so the switches
     * redraw. An id without a case changes nothing but still triggers the refresh.
     */
    public Runnable itemToggleAction = new Runnable() {
        @Override
        public void run() {
            switch (pendingItemId) {
                case 4001: // date of birth
                    // Reads the date-of-birth toggle before it is flipped at the end of this case,
                    // so the row is disabled when the toggle is currently off.
                    if (dobItem != null) {
                        if (!securityState.dobToggle.isChecked()) {
                            dobItem.setItemEnabled(false);
                        }
                    }

                    // This case also flips the passcode toggle. Touch ID is then enabled from the
                    // new passcode state and device support.
                    securityState.passcodeToggle.setChecked(!securityState.passcodeToggle.isChecked());
                    if (touchIdItem != null) {
                        boolean toggle = FileShareUtils.isTouchIdSupported() && securityState.passcodeToggle.isChecked();
                        touchIdItem.setItemEnabled(toggle);
                    }

                    securityState.dobToggle.setChecked(!securityState.dobToggle.isChecked());
                    break;

                case 4002: // passcode
                    // The passcode is read before it is flipped below, so the negation gives its
                    // state after the flip. For example, with the passcode on now, both Touch ID
                    // and date of birth become disabled.
                    if (touchIdItem != null) {
                        boolean toggle = FileShareUtils.isTouchIdSupported() && !securityState.passcodeToggle.isChecked();
                        touchIdItem.setItemEnabled(toggle);
                    }

                    if (dobItem != null) {
                        boolean toggle = !securityState.passcodeToggle.isChecked();
                        dobItem.setItemEnabled(toggle);
                    }

                    // Date of birth and passcode flip together, so they keep their relation to
                    // each other.
                    securityState.dobToggle.setChecked(!securityState.dobToggle.isChecked());
                    securityState.passcodeToggle.setChecked(!securityState.passcodeToggle.isChecked());
                    break;
                case 4003: // touch id
                    securityState.touchIdToggle.setChecked(!securityState.touchIdToggle.isChecked());
                    break;
                case 4004: // email
                    securityState.emailToggle.setChecked(!securityState.emailToggle.isChecked());
                    break;
                case 4005: // address
                    securityState.addressToggle.setChecked(!securityState.addressToggle.isChecked());
                    break;
                case 4006: // credit card
                    securityState.creditCardToggle.setChecked(!securityState.creditCardToggle.isChecked());
                    break;
                case 4007: // plan update
                    securityState.planUpdateToggle.setChecked(!securityState.planUpdateToggle.isChecked());
                    break;
                case 4008: // boost
                    securityState.boostToggle.setChecked(!securityState.boostToggle.isChecked());
                    break;
            }

            sectionAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Two titled sections in fixed order: security options first, then security items.
     */
    public class SecurityAdapter extends SectionedAdapter {
        public SecurityAdapter(Context context, MenuItem2.MenuListener menuListener) {
            super(context);

            addSection(new SettingCategoryItem(context,
                R.string.setting_category_security_options,
                new SecurityOptionsSection(context, menuListener)));

            addSection(new SettingCategoryItem(context,
                R.string.setting_category_security_items,
                new SecurityItemsSection(context, menuListener)));
        }
    }


    public class SecurityOptionsSection extends MenuAdapter {
        public SecurityOptionsSection(Context context, MenuItem2.MenuListener menuListener) {
            super(context, menuListener);

            // The last argument makes the row enabled only while the passcode is on.
            dobItem = new SwitchMenuItem(4001, 0, R.string.setting_security_dob_title,
                R.string.setting_security_dob_subtitle, R.string.setting_security_dob_subtitle, false,
                securityState.dobToggle,
                true, securityState.passcodeToggle.isChecked());

            addItem(dobItem, -1, false);

            // The passcode and Touch ID rows are added only when security is enabled.
            if (securityState.isSecurityEnabled()) {
                SwitchMenuItem passcodeItem = new SwitchMenuItem(4002, 0, R.string.setting_security_passcode_title,
                    R.string.setting_security_passcode_subtitle, R.string.setting_security_passcode_subtitle, false,
                    securityState.passcodeToggle, true);

                addItem(passcodeItem, -1, false);

                if (FileShareUtils.isTouchIdAvailable()) {
                    boolean touchIdConfigured = FileShareUtils.isTouchIdConfigured();
                    // A stored Touch ID setting is cleared when the device no longer has Touch ID
                    // configured, so the switch never shows on for a missing setup.
                    if (securityState.touchIdToggle.isChecked() && !touchIdConfigured) {
                        // configuration just removed.
                        securityState.touchIdToggle.setChecked(false);
                    }

                    // The Touch ID row starts enabled only when the passcode is on, the same rule
                    // onItemToggle enforces.
                    boolean passcodeEnabled = securityState.passcodeToggle.isChecked();
                    touchIdItem = new SwitchMenuItem(4003, 0, R.string.setting_security_touch_title,
                        R.string.setting_security_touch_subtitle, R.string.setting_security_touch_subtitle, false,
                        securityState.touchIdToggle, true, passcodeEnabled);

                    addItem(touchIdItem, -1, false);
                }
            }
        }
    }

    public class SecurityItemsSection extends MenuAdapter {
        public SecurityItemsSection(Context context, MenuItem2.MenuListener menuListener) {
            super(context, menuListener);

            SwitchMenuItem emailItem = new SwitchMenuItem(4004, 0, R.string.setting_security_email_title,
                0, 0, false,
                securityState.emailToggle, true);

            addItem(emailItem, -1, false);


            SwitchMenuItem addressItem = new SwitchMenuItem(4005, 0, R.string.setting_security_address_title,
                0, 0, false,
                securityState.addressToggle, true);

            addItem(addressItem, -1, false);

            UserPreferences prefs = UserPreferences.getInstance();
            // Chooses the existing-card title or the add-card title from whether a card is saved.
            int titleId = prefs.hasCreditCard() ?
                R.string.setting_security_credit_card_title : R.string.setting_security_add_credit_card_title;

            SwitchMenuItem creditCardItem = new SwitchMenuItem(4006, 0, titleId,
                0, 0, false,
                securityState.creditCardToggle, true);

            addItem(creditCardItem, -1, false);

            SwitchMenuItem boostTopupItem = new SwitchMenuItem(4008, 0, R.string.setting_security_boost_title,
                0, 0, false,
                securityState.boostToggle, true);

            addItem(boostTopupItem, -1, false);

            // The plan-update row is left out when CredentialsPreferences reports isCirclesZero.
            if (!CredentialsPreferences.getInstance().isCirclesZero()) {
                SwitchMenuItem planUpdateItem = new SwitchMenuItem(4007, 0, R.string.setting_security_plan_update_title,
                        0, 0, false,
                        securityState.planUpdateToggle, true);

                addItem(planUpdateItem, -1, false);
            }
        }
    }

    @Override
    public void onItemClick(int menuId, String menuTitle, View view, Bundle args) {
        // The menu id is passed as the tab id to the host's factory.
        if (callbacks != null) {
            callbacks.createFragmentForTab(menuId, false);
        }
    }

    @Override
    public boolean onItemToggle(int menuId, String menuTitle, boolean checked, View view) {
        // Touch ID needs the passcode on, and switching it on also needs a configured Touch ID.
        // Either failure shows a hint and leaves the toggle unchanged.
        if (menuId == 4003) {
            if (!securityState.passcodeToggle.isChecked()) {
                showHintDialog(getString(R.string.security_option_touchid_hint_title),
                    getString(R.string.security_option_touchid_hint_message));
                return false;
            }

            // This only blocks switching on: when the toggle is already checked, turning it off
            // goes ahead without a configuration.
            if (!FileShareUtils.isTouchIdConfigured() && !securityState.touchIdToggle.isChecked()) {
                showHintDialog(getString(R.string.security_option_touchid_configure_hint_title),
                    getString(R.string.security_option_touchid_configure_hint_message));
                return false;
            }
        }

        // date of birth and touch id both need security enabled and a passcode set
        if (menuId == 4001 || menuId == 4003) {
            // Both ids also need security enabled; the same date-of-birth hint text is shown for
            // Touch ID.
            if (!securityState.isSecurityEnabled() || !securityState.passcodeToggle.isChecked()) {
                showHintDialog(getString(R.string.security_option_dob_hint_title),
                    getString(R.string.security_option_dob_hint_message));
                return false;
            }
        }

        pendingItemId = menuId;
        itemToggleAction.run();

        // Every path returns false; accepted changes are applied by itemToggleAction, which also
        // refreshes the list.
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof FragmentFactory) {
            callbacks = (FragmentFactory) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base_layout, container, false);

        binding = new ContentBinding(root, ImageLoader.with(this));
        binding.swipeRefresh.setEnabled(false);

        // Must come before the adapter below, whose section constructors read securityState.
        securityState = new SecurityPrefs(getAppContext());

        sectionAdapter = new SecurityAdapter(getActivity(), this);
        sectionAdapter.notifyDataSetChanged();

        binding.recyclerView.setAdapter(sectionAdapter);

        return binding.root;
    }

    @Override
    public String getScreenTag() {
        return TAG;
    }

    @Override
    public String getToolbarTitle() {
        return getAppContext().getString(R.string.screen_security_setting);
    }

    @Override
    public String getInitialMessage() {
        return "Security Options";
    }

    /**
     * The dialog is skipped when the fragment has no activity or it is finishing.
     */
    public final void showHintDialog(String title, String message) {
        Activity activity = getActivity();

        if (activity != null && !activity.isFinishing()) {
            ErrorDialogs.createDialog(activity, title, message).show();
        }
    }
}
