/*
 * Provides the shared base for the app's screens: it wraps each screen's content in a common
 * layout with loading, error and content states, shows error dialogs and an offline banner, and
 * sets up the toolbar. A subclass passes its content view to createLayout, which stores the layout
 * holder and the retry callback that showLoadingError, retryLoading and showContent then act on.
 * The params bundle is set through setParams, saved in onSaveInstanceState and restored in
 * onCreate. onViewCreated wires the toolbar through ToolbarHelper in a fixed order and attaches
 * the roaming and local network buttons when the host context is a FragmentFactory.
 */
package com.alsabex.selfcare.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alsabex.selfcare.core.controller.internal.InternalLayerException;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.delight.DelightDialogHelper;

import org.koin.java.KoinJavaComponent;

import app.callbacks5.ViewPaddingAnimator;
import app.callbacks5.ViewPaddingUpdater;
import app.map.FragmentFactory;
import app.ui.click.ClickDispatcher;
import app.util2.DashboardUtils;
import featureflags.FeatureFlags;
import app.image.ImageLoader;
import app.dispatch2.ClickListener;
import app.dispatch2.SwitchClickListener;
import logging.AppLog;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import session.UserInvalidAction;
import toolbar.ToolbarMenuItemClickListener;
import app.dashboard5.ErrorDialogs;
import app.dashboard5.FileShareUtils;
import app.dashboard5.ViewUtils;
import views.BaseLayoutHolder;

import retrofit2.Response;

public abstract class BaseFragment extends BaseFragmentKt {

  public static final String TAG = BaseFragment.class.getSimpleName();
  /**
   * Resolved from Koin when the fragment is constructed; only its isRoamBoostAvailable answer is
   * used here, to pick the offline banner text and to hide the roaming network button.
   */
  public CredentialsPreferences roamBoostRepository = (CredentialsPreferences) KoinJavaComponent.get(CredentialsPreferences.class);
  public UserPreferences userPreferences = (UserPreferences) KoinJavaComponent.get(UserPreferences.class);
  public BaseLayoutHolder layout;
  public View content;
  /**
   * onCreate may replace this with the saved bundle, and Bundle.getBundle returns null when the
   * key is absent, so readers that must not see null go through getParamsOrEmpty.
   */
  public Bundle params = Bundle.EMPTY;
  public Dialog dialog;
  /**
   * Runs on the main thread; onStop drops every pending callback, so a delayed task posted here,
   * such as the add-on subscribe task in SubPlusAddonListFragment, is cancelled if the screen
   * stops first.
   */
  public Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Set by the first createLayout call and invoked by retryLoading before the loading state is
   * shown.
   */
  public BaseFragment.DismissCallback dismissCallback;

  public BaseFragment.ToolbarHelper toolbarHelper = new BaseFragment.ToolbarHelper();
  /**
   * Set to true once the offline banner has slid in; hideNoConnectionBanner only animates it out
   * while this is true, and clears it as soon as that animation starts, not when it ends.
   */
  public boolean offlineBannerShown = false;

  /**
   * Does nothing before createLayout has built the layout; the error state's retry goes through a
   * LoadingRetryListener back to retryLoading.
   */
  public void showLoadingError(results.ResultConverter flag) {
    if (layout != null) {
      layout.showError(new LoadingRetryListener(this), false, null);
    }
  }

  public void showContent() {
    if (layout != null) {
      // The content may have been hidden at alpha 0 by createLayout, so it is made visible first
      // and then faded to full opacity over 400 ms.
      content.setVisibility(View.VISIBLE);
      content.animate().alpha(1).setDuration(400);
      layout.showContent();
    }
  }

  public void retryLoading() {
    if (layout != null) {
      // The callback passed to createLayout is asked to reload before the layout switches to its
      // loading state.
      dismissCallback.onDismiss();
      layout.showLoading(false);
    }
  }

  public void goBack() {
    FragmentActivity activity = getActivity();
    // Skips the back navigation when the screen is detached or its activity is finishing, so
    // onBeforeBack only runs for a back press that really happens.
    if (activity == null || activity.isFinishing() || !isAdded()) return;

    onBeforeBack();

    View root = getView();
    // The keyboard is hidden through the root view before the activity handles the back press, so
    // it does not stay open over the previous screen.
    if (root != null) ViewUtils.hideKeyboard(root);

    activity.onBackPressed();
  }

  public void setParams(Bundle params) {
    this.params = params;
    // The hook runs right after the bundle is replaced; the restore in onCreate sets params
    // directly and does not call it.
    onParamsReady();
  }

  public void showErrorDialog(int errorCode, InternalLayerException exception) {
    final FragmentActivity activity = getActivity();
    if (activity == null || activity.isFinishing() || !isAdded()) return;

    // dismissDialog closes any open dialog and sets the field to null, so the check below always
    // builds a fresh dialog.
    dismissDialog();

    if (dialog == null) {
      // An exception carrying both a non-blank title and message wins over the code; otherwise
      // code 5 shows a dialog whose action logs the user out and restarts, and any other code gets
      // the code dialog. For example, code 5 with a null exception gives the logout dialog.
      if (exception != null &&
          !FileShareUtils.isBlank(exception.getErrorTitle()) &&
          !FileShareUtils.isBlank(exception.getErrorMessage())) {
        dialog = ErrorDialogs.exceptionDialog(activity, exception);
      } else {
        if (errorCode == 5) {
          dialog = ErrorDialogs.userInvalidDialog(activity, new Runnable() {
            @Override
            public void run() {
              UserPreferences.getInstance().logoutAndRestart(activity, true);
            }
          });
        } else {
          dialog = ErrorDialogs.codeErrorDialog(activity, errorCode);
        }
      }
    }
    dialog.show();
  }

  /** As {@link #showErrorDialog(int, InternalLayerException)}, but a plain error shows [message]. */
  public void showErrorDialog(String message, InternalLayerException exception) {
    final FragmentActivity activity = getActivity();
    if (activity == null || activity.isFinishing() || !isAdded()) return;
    // An exception with both texts is shown by the code-based overload; the 0 passed there is
    // never read, because that overload takes its exception branch first.
    if (exception != null && !FileShareUtils.isBlank(exception.getErrorTitle())
        && !FileShareUtils.isBlank(exception.getErrorMessage())) {
      showErrorDialog(0, exception);
      return;
    }
    dismissDialog();
    dialog = ErrorDialogs.errorDialog(activity, message);
    dialog.show();
  }

  public void showNoConnectionBanner(View root, int errorCode) {
    // Returns early when the activity or fragment is no longer alive, so the banner is never
    // touched on a dead screen.
    if (!DashboardUtils.isActivityAndFragmentAlive(getActivity(), BaseFragment.this)) {
      return;
    }

    hideNoConnectionBanner(root, false);

    if(getView() == null) {
      AppLog.tag(TAG).debug("showNoConnectionBanner. root view is null");
      return;
    }

    TextView textView = (TextView) getView().findViewById(R.id.fragment_base_layout_banner);
    View viewOffline = getView().findViewById(R.id.rlOffline);

    if (viewOffline != null && textView != null) {
        final int height = viewOffline.getMeasuredHeight();
        viewOffline.setVisibility(View.VISIBLE);

        // The offline text starts as the roam-boost variant and switches to the variant without
        // roam boost when the feature flag is off or the repository reports no boost available.
        int resId = R.string.data_loading_error_message_offline;
        boolean isEnv = FeatureFlags.FeatureFlagsProvider.INSTANCE.create().isRoamingDataBoostEnabled();
          if(!isEnv){
              resId =R.string.data_loading_error_message_offline_without_roam_boost;
          }else {
              if(!roamBoostRepository.isRoamBoostAvailable()){
                  resId =R.string.data_loading_error_message_offline_without_roam_boost;
              }
          }

        // The error code then overrides that choice; 500 is tested first, so it gets the retry
        // text even though it lies in the 401 to 599 range. For example, 503 or -1 gives the
        // no-retry text, while 400 or 0 keeps the offline text.
        if (errorCode == 500) {
        resId = R.string.data_loading_error_no_internet_message_banner_retry;
      } else if ((errorCode > 400 && errorCode < 600) || errorCode == -1) {
        resId = R.string.data_loading_error_no_internet_message_banner_no_retry;
      }
      textView.setText(resId);
      // The banner slides down from one full height above its place while the root's padding grows
      // from 0 to the same height over the same 400 ms, so the content moves down together with
      // it.
      ObjectAnimator animation = ObjectAnimator.ofFloat(viewOffline, "translationY", -height, 0);
      animation.setDuration(400);
      animation.start();

      ValueAnimator animator = ValueAnimator.ofInt(0, height);
      animator.addUpdateListener(new ViewPaddingAnimator(root));
      animator.setDuration(400);
      animator.start();

      offlineBannerShown = true;
    }
  }

  public void showResponseErrorDialog(int errorCode, Response response) {
    Activity activity = getActivity();
    if (activity == null || activity.isFinishing() || !isAdded()) return;

    dismissDialog();

    if (dialog == null) {
      // A response with an error body and any status but 401 shows the response's own status
      // message; otherwise code 5 or 403 shows the user-invalid dialog and any other code the code
      // dialog. For example, a 401 response with code 403 gives the user-invalid dialog.
      if (response != null && response.errorBody() != null && response.code() != 401) {
        dialog = ErrorDialogs.errorDialog(activity, response.message());
      } else {
        if (errorCode == 5 || errorCode == 403) {
          dialog = ErrorDialogs.userInvalidDialog(activity, new UserInvalidAction(activity, 3));
        } else {
          dialog = ErrorDialogs.codeErrorDialog(activity, errorCode);
        }
      }
    }
    dialog.show();
  }

  public void showMessage(String message) {
    // Null or empty messages are ignored; others are handed to DashboardUtils.setCurrentScreen,
    // and only while the activity and fragment are alive.
    if (TextUtils.isEmpty(message)) return;

    FragmentActivity activity = getActivity();
    if (DashboardUtils.isActivityAndFragmentAlive(activity, BaseFragment.this)) {
      DashboardUtils.setCurrentScreen(activity, message);
    }
  }

  public void onParamsReady() {
    /* Sub classes should override this to process their params */
  }

  public View createLayout(LayoutInflater inflater, View content, ViewGroup parent, boolean hideContentUntilLoaded, DismissCallback callback) {
    // Only the first call builds the layout: later calls keep the first content view and callback
    // and ignore the new ones, but onLayoutReady still runs on every call.
    if (layout == null) {
      layout = new BaseLayoutHolder(inflater.inflate(R.layout.fragment_base_layout, parent, false), ImageLoader.with(this));
      layout.errorView.setVisibility(View.GONE);
      layout.progressView.setVisibility(View.GONE);
      this.content = content;

      layout.contentContainer.addView(content);
      if (hideContentUntilLoaded) {
        // With hideContentUntilLoaded the content starts gone and transparent, and showContent
        // later reveals it with a fade.
        content.setVisibility(View.GONE);
        content.setAlpha(0);
      }
      dismissCallback = callback;
    }
    onLayoutReady(layout);
    return layout.root;
  }

  public void onLayoutReady(BaseLayoutHolder layout) {
    /* Subclasses can override to perform Views setup */
  }

  public boolean showDelightDialog(String key, boolean forced) {
    return showDelightDialogWithOptions(key, forced, false);
  }

  public boolean showDelightDialogWithOptions(String key, boolean forced, boolean isManual) {
    // The helper gets the child fragment manager, and this returns false without asking it when
    // the activity is gone, finishing or destroyed.
    if (isActivityAlive()) {
     return new DelightDialogHelper(userPreferences).showRatingDialog(getChildFragmentManager(), key, forced, isManual);
    }
    return false;
}

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // This request and result pair pops the back stack at once, but only while the fragment is
    // resumed.
    if (
        (requestCode == 100000001 &&
            resultCode == 100100001) &&
            isResumed()) {
      FragmentManager fragmentManager = requireFragmentManager();
      fragmentManager.popBackStackImmediate();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The log line comes before super.onCreate, so getScreenTag must not depend on state set up in
    // onCreate.
    AppLog.logger.debug("onCreate: cls=%s tag=%s", getClass().getSimpleName(), getScreenTag());
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      // Restores the bundle written under the same key by onSaveInstanceState.
      params = savedInstanceState.getBundle("params");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Only a positive menu resource is inflated; with the default 0 the warning is logged and
    // onToolbarMenuCreated is not called.
    if (getToolbarMenuResId() > 0) {
      inflater.inflate(getToolbarMenuResId(), menu);
      onToolbarMenuCreated(menu);
    } else {
      AppLog.logger.warn("menuResId == 0; Either you made the fragment a receiver of a" +
          "toolbar action or you really forgot to add a resId");
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home is handled here only when this screen's tag names the top back-stack entry, so screens
    // below it pass the item on; it returns true even if the fragment was detached after
    // onHomeSelected.
    if (isTopOfBackStack() && item.getItemId() == android.R.id.home) {
      AppLog.logger.debug("R.id.home handled by %s", getScreenTag());
      onHomeSelected();
      if (isAdded()) {
        requireActivity().onBackPressed();
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public void onHomeSelected() {}

  public void onBeforeBack() {

  }
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBundle("params", params);
  }

  @Override
  public void onStop() {
      super.onStop();
      if (handler != null) {
          // Clears every callback and message on the main-thread handler, so delayed work posted
          // by this screen does not run after it stops.
          handler.removeCallbacksAndMessages(null);
      }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The order matters: setup finds the toolbar views, the menu is inflated, and the navigation
    // state is set before setupMenuCallbacks reaches setupToolbar, which switches on that state.
    toolbarHelper.setup(view);
    toolbarHelper.setupMenu(getToolbarMenuResId());
    toolbarHelper.setNavigationState(ToolbarNavigationState.ARROW);
    toolbarHelper.setupMenuCallbacks();

    Bundle arguments = getArguments();
    boolean newToolbarEnabled = true;

    // The toolbar stays visible unless the arguments set SHOW_TOOLBAR to false; without arguments
    // it is shown.
    if (arguments != null && !getArguments().getBoolean("SHOW_TOOLBAR", true)) {
      newToolbarEnabled = false;
    }
    toolbarHelper.enableToolbar(newToolbarEnabled);
    AppLog.tag(TAG).debug("onViewCreated: " + toString());

    final String initialMessage = getInitialMessage();
    if (!TextUtils.isEmpty(initialMessage))
      showMessage(initialMessage);

    // The network buttons get click listeners only when the host context is a FragmentFactory and
    // the layout contains them; each listener receives that host and a fixed action code.
    if (this.getContext() instanceof FragmentFactory) {
      FragmentFactory callback = (FragmentFactory) this.getContext();

      View swap = this.getView().findViewById(R.id.btnRoamingNetwork);
      if (swap != null) swap.setOnClickListener(new SwitchClickListener(callback, 9));

      View go_home = this.getView().findViewById(R.id.btnLocalNetwork);
      if (go_home != null) go_home.setOnClickListener(new ClickListener(callback, 6));
    }

    // Hide the roaming network button when roam boost is unavailable
    boolean isEnv = FeatureFlags.FeatureFlagsProvider.INSTANCE.create().isRoamingDataBoostEnabled();
    // The roaming network button is hidden under the same two conditions that pick the banner text
    // without roam boost.
    if(!isEnv){
      View swap = this.getView().findViewById(R.id.btnRoamingNetwork);
      if (swap != null) swap.setVisibility(View.GONE);
    }else {
        if(!roamBoostRepository.isRoamBoostAvailable()){
          View swap = this.getView().findViewById(R.id.btnRoamingNetwork);
          if (swap != null) swap.setVisibility(View.GONE);
        }
    }
  }

  @Deprecated
  public boolean isLegacyToolbarEnabled() {
    return false;
  }

  public abstract String getScreenTag();

  public final Context getAppContext() {
    // Throws when the fragment is not attached, because requireContext does.
    return requireContext().getApplicationContext();
  }

  public Bundle getParamsOrEmpty() {
    return params == null ? Bundle.EMPTY : params;
  }

  public final void hideNoConnectionBanner(final View view, boolean animate) {
    if (!DashboardUtils.isActivityAndFragmentAlive(getActivity(), BaseFragment.this)) {
      return;
    }

    // Without animate, or when the banner is not marked as shown, nothing changes.
    if (offlineBannerShown && animate) {
        final View viewOffline = getView().findViewById(R.id.rlOffline);
        final int height = viewOffline.getMeasuredHeight();
        // The reverse of showNoConnectionBanner: the banner slides up by its height and becomes
        // GONE at the end of the animation, while the padding of the given view shrinks from that
        // height to 0.
        ObjectAnimator animation = ObjectAnimator.ofFloat(viewOffline, "translationY", 0, -height);
        animation.setDuration(400);
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewOffline.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animation.start();

        ValueAnimator animator = ValueAnimator.ofInt(height, 0);
        animator.addUpdateListener(new ViewPaddingUpdater(view));
        animator.setDuration(400);
        animator.start();

        offlineBannerShown = false;
      }
  }

  public abstract String getInitialMessage();

  public int getToolbarMenuResId() {
    return 0;
  }

  public void onToolbarMenuCreated(Menu menu) {}

  public String getToolbarTitle() {
    return null;
  }

  public void applySoftInputMode() {
    // On Android 7.0 (API 24) and above the window pans, below that it resizes; both keep the
    // keyboard hidden when the screen opens. For example, on API 23 the mode is adjust-resize
    // combined with state-hidden.
    int resizeFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    getActivity().getWindow().setSoftInputMode(resizeFlags | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }

  public boolean isTopOfBackStack() {
    // An empty or absent back stack gives false; otherwise only the name of the last entry is
    // compared with getScreenTag.
    boolean isTop = false;
    FragmentManager fm = getFragmentManager();
    if (fm != null && fm.getBackStackEntryCount() > 0) {
      String top = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
      if (top != null && top.equals(getScreenTag())) isTop = true;
    }
    return isTop;
  }

  public boolean isActivityAlive() {
    // All three checks are needed: a finishing or destroyed activity can still be returned by
    // getActivity.
    return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
  }

  public interface DismissCallback {
    void onDismiss();
  }

  public void dismissDialog() {
    // Clearing the field after dismissing lets the error methods always create a new dialog.
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }

  /**
   * ARROW and MENU differ only in the icon, and both send navigation taps to a ClickDispatcher;
   * NONE removes the icon and the listener.
   */
  public enum ToolbarNavigationState {
    ARROW,
    MENU,
    NONE
  }

  /**
   * Holds the toolbar views found by setup; every method that uses them returns early while no
   * toolbar was found, and errors inside are printed rather than thrown.
   */
  public class ToolbarHelper {
    /** The screen that owns this toolbar. */
    public final BaseFragment fragment = BaseFragment.this;
    public Toolbar toolbar;
    public TextView titleView;
    public TextView badgeView;
    public TextView subtitleView;

    public ToolbarNavigationState navigationState;

    public void setNavigationState(ToolbarNavigationState state) {
      navigationState = state;
    }

    public void setup(View view) {
      toolbar = (Toolbar) view.findViewById(R.id.toolbar);
      titleView = (TextView) view.findViewById(R.id.toolbar_title);
      badgeView = (TextView) view.findViewById(R.id.toolbar_title_badge);
      subtitleView = (TextView) view.findViewById(R.id.toolbar_subtitle);
    }

    /** {@link #setup(View)} on the screen's current view, once it exists. */
    public void setUp() {
      View view = getView();
      // Before the fragment's view exists this leaves the helper unchanged.
      if (view != null) setup(view);
    }
    private void enableToolbar(boolean show) {
      if (!isToolbarAvailable()) return;
      // A hidden toolbar is set to GONE, so it takes no space in the layout.
      toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setupMenu(int menuResId) {
      if(!isToolbarAvailable()) return;

      try {
        // The fragment's own getToolbarMenuResId decides whether to inflate, so a positive
        // menuResId is ignored while that returns 0.
        if (getToolbarMenuResId() > 0) {
          toolbar.inflateMenu(menuResId);
        }
      } catch (Exception | NoClassDefFoundError | NoSuchMethodError ex) {
        ex.printStackTrace();
      }
    }

    public void setupMenuCallbacks() {
      if (!isToolbarAvailable()) return;

      try {
        // The subclass sees the inflated menu before titles, the item listener and the navigation
        // icon are applied.
        onToolbarMenuCreated(toolbar.getMenu());
        toolbarHelper.setupToolbar();
      } catch (Exception | NoClassDefFoundError | NoSuchMethodError ex) {
        ex.printStackTrace();
      }
    }

    public void setupToolbar() {
      if (!isToolbarAvailable()) return;

      try {
        // Only the fragment's title is shown; passing null hides the subtitle and the badge.
        setTitles(getToolbarTitle(), null, null);

        toolbar.setOnMenuItemClickListener(new ToolbarMenuItemClickListener(this));

        // A null navigation state makes the switch throw, and the catch below only prints it, so
        // the listener and icon set above stay in place.
        switch (navigationState) {
          case ARROW:
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
            toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 7));
            break;
          case MENU:
            toolbar.setNavigationIcon(R.drawable.ic_action_menu_black);
            toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 7));
            break;
          default:
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
            break;
        }

      } catch (Exception | NoClassDefFoundError | NoSuchMethodError ex) {
        ex.printStackTrace();
      }
    }

    public void setTitles(@Nullable String title, @Nullable String subtitle, @Nullable String badge) {
      if (!isToolbarAvailable()) return;

      try {
        titleView.setText(title);

        // A null or empty badge or subtitle hides its view; for example, setTitles("Plans", null,
        // "2") shows the title and the badge "2" and hides the subtitle.
        if (!TextUtils.isEmpty(badge)) {
          badgeView.setVisibility(View.VISIBLE);
          badgeView.setText(badge);
        } else {
          badgeView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(subtitle)) {
          subtitleView.setVisibility(View.VISIBLE);
          subtitleView.setText(subtitle);
        } else {
          subtitleView.setVisibility(View.GONE);
        }
      } catch (Exception | NoClassDefFoundError | NoSuchMethodError e) {
        e.printStackTrace();
      }
    }

    public boolean isToolbarAvailable() {
      return toolbar != null;
    }

    /** Sets the title alone; the subtitle and badge are hidden. */
    public void setTitle(@Nullable String title) {
      setTitles(title, null, null);
    }

    /** Shows the screen's current title and menu again, after its data changed. */
    public void update() {
      setupToolbar();
    }
  }

  /** The screen's toolbar, or null when its layout has none. */
  @Nullable
  public ToolbarHelper getAppBarFragment() {
    // The helper is returned only once setup found a toolbar.
    return toolbarHelper.isToolbarAvailable() ? toolbarHelper : null;
  }

  /** Leaves this screen, as a back press would. */
  public void close() {
    goBack();
  }

  /** Passes an action to the host activity's controller that takes it (as the host's own track does), which acts on it. */
  public void handleAction(com.alsabex.api.model.common.Action action) {
    if (getActivity() instanceof sphere.actions.ActionHandler2) {
      // Only a host implementing ActionHandler2 handles the action, and tracking happens only when
      // it returns a tracker.
      app.analytics.actions.ActionTracker tracker = ((sphere.actions.ActionHandler2) getActivity()).handleAction(action, null);
      if (tracker != null) tracker.track(action, null);
    }
  }

  /**
   * Lets a delight screen take a back press before the activity does: it asks for the app's rating under its tag
   * (the rating screens with the rating enabled) and is true when the dialog shows; the dialog's dismissal then
   * leaves the screen (onActivityResult).
   */
  public boolean interceptBackPress(String tag, boolean fromBackPress, boolean isRatingScreen) {
    // A call that did not come from a back press returns false without reaching the delight
    // dialog.
    return fromBackPress && showDelightDialogWithOptions(tag, isRatingScreen, false);
  }

  /**
   * All three data accessors below go through this application-wide graph.
   */
  public com.alsabex.selfcare.di.AppGraph getAppComponent() { return com.alsabex.selfcare.AmApplication.getAppComponent(); }
  /** The app's APIs and listener registries (see AppModules). */
  public com.alsabex.selfcare.di.AppModules getDataBaseFacade() { return getAppComponent().getRepository(); }
  /** The app's managers, stores and listener registries (see AppModules). */
  public com.alsabex.selfcare.di.AppModules getDataManager() { return getDataBaseFacade(); }
  /** Shows the loading state and has the callback given to createLayout load again. */
  public void resetLoadingState() { retryLoading(); }
  /** The app's controllers and callback registries (see AppModules). */
  public com.alsabex.selfcare.di.AppModules controllerFactory() { return getAppComponent().getControllerComponent(); }

  /** Asks for the options menu when the screen declares one, so onCreateOptionsMenu inflates it. */
  public void setupToolbarMenu() {
    // With the default menu resource 0 the screen asks for no options menu.
    setHasOptionsMenu(getToolbarMenuResId() > 0);
  }

  /** Sets the window's keyboard mode for this screen; by default the one applySoftInputMode sets. */
  public void configureSoftInput() {
    applySoftInputMode();
  }

  /** The toolbar's navigation icon was tapped: leaves the screen like the back button. */
  public void onNavigationClick() {
    goBack();
  }

  /** Sets the screen's toolbar up while its view is created: asks for its options menu. */
  public void setupToolbar() {
    // Different from ToolbarHelper.setupToolbar, which applies titles and navigation; this one
    // only requests the options menu.
    setupToolbarMenu();
  }
}
