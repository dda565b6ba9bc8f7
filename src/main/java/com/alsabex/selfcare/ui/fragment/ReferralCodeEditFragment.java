/*
 * Edits the user's referral code. The field is pre-filled from the "referral_code_key" argument
 * and forces capitals. Tapping the done item trims and upper-cases the input. An empty input sends
 * nothing, an input equal to the current code ignoring case closes the screen, and any other input
 * shows a progress dialog and adds the AccountApi fetchBill subscription for the new code.
 * updateListener, registered between onStart and onStop, receives the outcome. On success it
 * informs the target fragment, tracks a dashboard refresh action and closes the screen through
 * dismissAfterSave. On failure it shows an error dialog.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.analytics.actions.ActionTracker;
import app.api3.AccountApi;
import app.callbacks5.EnableButtonRunnable;
import app.dashboard.callback2.DashboardCallbacks;
import app.model.ReferralCodeModel;
import io.reactivex.disposables.CompositeDisposable;
import app.analytics.referral.ReferralTracker;
import results.ResultConverter;
import app.dashboard5.ErrorDialogs;
import app.dashboard5.ViewUtils;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.tw.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ReferralCodeEditFragment extends BaseFragment {
    public static final String TAG = ReferralCodeEditFragment.class.getSimpleName();
    /**
     * Set in onAttach only when the host context is an ActionTracker.
     */
    public ActionTracker listener;
    public MenuItem mDoneMenuItem;
    public CompositeDisposable mDisposables = new CompositeDisposable();
    public ReferralTracker messenger;
    public ProgressDialog progressDialog;
    public String referralCode;
    public DashboardCallbacks updateListener = new DashboardCallbacks.DashboardCallbacksAdapter() {
        @Override
        public void onActionResult(ResultConverter resultConverter, ReferralCodeModel apiError) {
            // The progress dialog is dismissed and cleared first, whatever the outcome.
            if (ReferralCodeEditFragment.this.progressDialog != null) {
                ReferralCodeEditFragment.this.progressDialog.dismiss();
                ReferralCodeEditFragment.this.progressDialog = null;
            }
            // Success requires both success and code 0. For example, success with code 5 fails the
            // inner !success test and falls to the exception dialog built from
            // resultConverter.error.
            if (!resultConverter.success || resultConverter.code != 0) {
                if (!resultConverter.success && apiError != null) {
                    Activity activity = ReferralCodeEditFragment.this.getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        ErrorDialogs.createDialog(activity, apiError.getTitle(), apiError.getMessage()).show();
                    }
                } else if (ReferralCodeEditFragment.this.getActivity() != null && !ReferralCodeEditFragment.this.getActivity().isFinishing()) {
                    ErrorDialogs.exceptionDialog(ReferralCodeEditFragment.this.getActivity(), resultConverter.error).show();
                }
            } else {
                if (ReferralCodeEditFragment.this.getTargetFragment() != null) {
                    // Reports back with RESULT_OK (-1) and the extra "referral_code_edited" set to
                    // true, using the target request code from the caller.
                    ReferralCodeEditFragment.this.getTargetFragment().onActivityResult(ReferralCodeEditFragment.this.getTargetRequestCode(), -1, new Intent().putExtra("referral_code_edited", true));
                }
                Action action = new Action("!refresh_dashboard", new Action.Data());
                ReferralCodeEditFragment.this.listener.track(action, null);
                ReferralCodeEditFragment.this.dismissAfterSave();
            }
        }
    };
    public ReferralCodeViewHolder viewHolder;

    public class ReferralCodeViewHolder {
        public EditText codeInput;
        public final View root;

        public ReferralCodeViewHolder(View view) {
            this.root = view;
            this.codeInput = (EditText) this.root.findViewById(R.id.referral_code_input_text);
            // Appends AllCaps to the filters already on the field, keeping them instead of
            // replacing them.
            ArrayList filters = new ArrayList(Arrays.asList(this.codeInput.getFilters()));
            filters.add(new InputFilter.AllCaps());
            InputFilter[] filterArray = new InputFilter[filters.size()];
            filters.toArray(filterArray);
            this.codeInput.setFilters(filterArray);
        }
    }

    /**
     * Hides the keyboard, moves focus to the root and disables both the done item and the input so
     * nothing is submitted twice. It then goes back after 300 ms, but only if the activity is
     * still alive and not finishing.
     */
    public final void dismissAfterSave() {
        ViewUtils.hideKeyboard(this.viewHolder.codeInput);
        this.viewHolder.root.requestFocus();
        MenuItem menuItem = this.mDoneMenuItem;
        if (menuItem != null) {
            menuItem.setEnabled(false);
        }
        this.viewHolder.codeInput.setEnabled(false);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = ReferralCodeEditFragment.this.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.onBackPressed();
                }
            }
        }, 300);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActionTracker) {
            this.listener = (ActionTracker) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.viewHolder = new ReferralCodeViewHolder(layoutInflater.inflate(R.layout.fragment_referral_code_edit, viewGroup, false));
        setupToolbarMenu();
        if (getArguments() != null) {
            this.referralCode = getArguments().getString("referral_code_key");
        }
        this.viewHolder.codeInput.setText(this.referralCode);
        this.messenger = new ReferralTracker();
        return this.viewHolder.root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mDisposables != null && this.mDisposables.size() > 0 && !this.mDisposables.isDisposed()) {
            this.mDisposables.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.logo_text) {
            return super.onOptionsItemSelected(menuItem);
        }
        // The comparison and the request both use the upper-cased text. For example, a stored
        // "ab12" and an input of " Ab12 " both become "AB12", so the screen closes without a
        // request. A null stored code sends any non-empty input.
        String trim = this.viewHolder.codeInput.getText().toString().trim();
        String upperCase = trim.toUpperCase();
        if (!TextUtils.isEmpty(trim)) {
            if (this.referralCode == null || !upperCase.equals(this.referralCode.toUpperCase())) {
                ViewUtils.hideKeyboard(this.viewHolder.codeInput);
                this.messenger.sendClick(R.string.referral_edit_done, null);
                this.progressDialog = ErrorDialogs.progressUpdatingDialog(getActivity());
                this.progressDialog.show();
                AccountApi accountApi = getDataBaseFacade().getApiLayer().getAccountApi();
                this.mDisposables.add(accountApi.fetchBill(upperCase));
            } else {
                dismissAfterSave();
            }
        }
        // Runs for every done tap, including an empty input. The item is disabled at once, and
        // EnableButtonRunnable is posted to the root view 600 ms later.
        if (this.mDoneMenuItem != null) {
            this.mDoneMenuItem.setEnabled(false);
            this.viewHolder.root.postDelayed(new EnableButtonRunnable(this), 600);
        }
        return true;
    }

    @Override
    public void onToolbarMenuCreated(Menu menu) {
        // The done item is looked up by the same id that onOptionsItemSelected handles.
        this.mDoneMenuItem = menu.findItem(R.id.logo_text);
        if (this.mDoneMenuItem != null) {
            this.mDoneMenuItem.setEnabled(true);
        }
    }

    @Override
    public void onBeforeBack() {
        ViewUtils.hideKeyboard(this.viewHolder.codeInput);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Results are delivered on this fragment's handler, and only while the fragment is
        // started.
        getDataBaseFacade().getListenerLayer().getDashboardListeners().register(this.updateListener, this.handler);
    }

    @Override
    public void onStop() {
        super.onStop();
        getDataBaseFacade().getListenerLayer().getDashboardListeners().unregister(this.updateListener);
        // Clearing cancels a pending update whose result would otherwise arrive after the listener
        // is gone.
        this.mDisposables.clear();
    }

    @Override
    public String getScreenTag() {
        return TAG;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.screen_edit_referral_code);
    }

    @Override
    public String getInitialMessage() {
        return "Update Referral Code";
    }

    @Override
    public int getToolbarMenuResId() {
        return R.menu.action_registration_menu;
    }
}
