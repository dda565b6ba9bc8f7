/*
 * Lists the add-ons supplied by the host activity's DataController, each with its label, and lets
 * a tap confirm a subscription through an action dialog. The host becomes the controller's source
 * in onAttach, and onCreateView then builds the adapter, an optional footer and, for a preselected
 * add-on, a delayed subscribe task. Taps, including ones started by handleAddonAction, all go
 * through the same click listener.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alsabex.api.model.account.GeneralAddonModel;
import com.alsabex.api.model.account.SubscribeAction;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

import addon.AddonActionHandler;
import addon.AddonListItem;
import app.payment.actions.SubscribeAddonAction;
import app.data.db.AddonListRunnable;
import app.dashboard5.FileShareUtils;
import app.dashboard5.ViewUtils;
import cards.ItemListAdapter;

import java.io.Serializable;
import java.util.List;

public class SubPlusAddonListFragment extends BaseFragment {
  public static final String TAG5 = SubPlusAddonListFragment.class.getSimpleName();
  public AddonListHolder holder;
  public SubPlusAddonListFragment.DataController dataController;
  public FragmentHost host;
  public View footerView;
  public String footerText;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // For this request and result pair the host handles the back press instead of the base class
    // popping the back stack.
    if (requestCode == 100000001 && resultCode == 100100001) {
      host.onBackPressed();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A host that does not implement FragmentHost leaves the controller null, and the screen then
    // shows an empty list.
    if (activity instanceof FragmentHost) {
      host = (SubPlusAddonListFragment.FragmentHost) activity;
      dataController = host.getDataController();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
    holder = new SubPlusAddonListFragment.AddonListHolder(inflater.inflate(R.layout.fragment_sub_plus_addons, parent, false));
    // The list is filled only when there is a controller, a non-empty add-on list and an action
    // handler; otherwise only the empty layout is returned.
    if (dataController != null && !FileShareUtils.isEmpty(dataController.getAddons()) && dataController.getAddonActionHandler() != null) {

        String subKey = dataController.getSubscriptionKey();
        List<GeneralAddonModel> dataItems = dataController.getAddons();

        SubPlusAddonListFragment.AddonListAdapter adapter = new SubPlusAddonListFragment.AddonListAdapter(getActivity(), subKey, dataItems, dataController.getAddonActionHandler(), addonClickListener, dataController.getAddonLabels());
        holder.listView.setAdapter(adapter);
        holder.listView.setBackgroundResource(R.color.white);
        if (dataController != null) {
          footerText = dataController.getFooterMessage();
        }
        if (!TextUtils.isEmpty(footerText)) {
          // A footer from an earlier onCreateView is removed first, so the list never carries two
          // footers.
          if (footerView != null) {
            holder.listView.removeFooterView(footerView);
          }
          LayoutInflater inf = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          footerView = inf.inflate(R.layout.list_footer_view, null, false);
          TextView footerLabel = (TextView) footerView.findViewById(R.id.text_label);
          footerLabel.setText(footerText);
          // Link movement makes links in the footer text respond to taps.
          footerLabel.setMovementMethod(LinkMovementMethod.getInstance());
          holder.root.setBackgroundResource(R.color.gray_light);
          footerView.setBackgroundResource(R.color.gray_light);
          holder.listView.setFooterDividersEnabled(false);
          holder.listView.addFooterView(footerView);
        }

        GeneralAddonModel selectedAddon = dataController.getSelectedAddon();
        if (selectedAddon != null) {
          // The preselected add-on is handled 600 ms later on the base handler; onStop removes it
          // if the screen stops before then.
          handler.postDelayed(new PlusAddonSubscribeTask(this, adapter, selectedAddon), 600);
        }
        // Runs after the footer is added, so the measured height includes it.
        ViewUtils.fixListViewHeight(holder.listView);

    }

    return holder.root;
  }

  @Override
  public String getScreenTag() {
    return TAG5;
  }

  @Override
  public String getToolbarTitle() {
    // Without a controller the title is empty rather than null.
    return dataController != null ? dataController.getTitle() : "";
  }

  @Override
  public String getInitialMessage() {
    return null;
  }

  public class AddonListAdapter extends ItemListAdapter {
    public AddonListAdapter(Context context, String subKey, List<GeneralAddonModel> addons, AddonActionHandler addonActionHandler, AddonListItem.OnAddonClickListener addonClickListener, List<String> addonLabels) {
      super(context);
      if (!FileShareUtils.isEmpty(addons)) {
        int labelsSize = addonLabels != null ? addonLabels.size() : 0;

        for (int i = 0, l = addons.size(); i < l; i++) {
          // Labels pair with add-ons by position and missing ones become empty; for example, three
          // add-ons with one label get that label, then "" and "".
          String label = i < labelsSize ? addonLabels.get(i) : "";
          addItem(new AddonListItem(context, subKey, addons.get(i), addonActionHandler, addonClickListener, label));
        }
      }
    }
  }

  public AddonListItem.OnAddonClickListener addonClickListener = new AddonListItem.OnAddonClickListener() {
    @Override
    public void onAddonClick(GeneralAddonModel addon) {
      // A restricted user only sees the restricted dialog; otherwise the confirm dialog subscribes
      // to the add-on's id, and its completion action receives the id, name and a fixed code.
      if (DialogHelper.isRestricted()) {
        DialogHelper.showRestrictedDialog(getAppContext());
      } else {
        String confirm = getString(R.string.confirm);
        String description = addon.getDescription();
        // An add-on without a description gets a generic text formatted with its name.
        if (TextUtils.isEmpty(description)) {
          description = getString(R.string.sub_addon_description, addon.getName());
        }
        CommonActionDialog.ActionDialogBuilder builder = new CommonActionDialog.ActionDialogBuilder();
        builder.id = addon.getName();
        builder.buttonText = confirm;
        builder.message = description;
        builder.showDelay = true;
        builder.onCompleteAction = new AddonListRunnable(SubPlusAddonListFragment.this, addon.getId(), addon.getName(), 1);
        builder.action = new SubscribeAddonAction(SubscribeAction.subscribe, addon.getId());
        builder.analyticsClick = "";
        builder.analyticsPage = "";
        builder.show(getAppContext());
      }
    }
  };

  public interface FragmentHost {
    void onBackPressed();

    SubPlusAddonListFragment.DataController getDataController();
  }

  public class AddonListHolder {
    public final View root;
    public final ListView listView;

    public AddonListHolder(View root) {
      this.root = root;
      listView = (ListView) root.findViewById(android.R.id.list);
    }
  }

  /**
   * The controller is Serializable, so it can be put in a Bundle or Intent.
   */
  public interface DataController extends Serializable {
    List<GeneralAddonModel> getAddons();

    AddonActionHandler getAddonActionHandler();

    String getTitle();

    List<String> getAddonLabels();

    String getFooterMessage();

    GeneralAddonModel getSelectedAddon();

    Runnable getCompletionAction();

    String getSubscriptionKey();
  }


  /** Runs the tap flow of the listed add-on named {@code addonName} (flags as the help-article caller passes them). */
  public void handleAddonAction(String addonName, boolean fromHelp, boolean silent) {
    if (dataController == null || dataController.getAddons() == null) {
      return;
    }
    for (GeneralAddonModel addon : dataController.getAddons()) {
      // The name is matched ignoring case, and only the first match is tapped; with no match
      // nothing happens.
      if (addonName.equalsIgnoreCase(addon.getName())) {
        addonClickListener.onAddonClick(addon);
        return;
      }
    }
  }
}
