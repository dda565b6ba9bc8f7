/*
 * Lists the choices for one step of a port-in form and reports the picked row through
 * PortInItemClickListener. formItem picks the step: 2 lists donor network names, 3 lists start
 * dates, and any other value leaves the list empty and the title blank. Both the step and the
 * PortInState come from the arguments, and the activity must implement OnPortInOptionListener.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alsabex.api.model.account.PortInState;
import com.alsabex.selfcare.tw.R;

import androidx.core.content.ContextCompat;
import app.image.ImageLoader;
import cards.CardViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PortInFormFragment extends BaseFragment  {

  public static final String TAG = PortInFormFragment.class.getSimpleName();

  public OnPortInOptionListener listener;
  public PortInState portInModel;
  public int formItem;
  public CardViewHolder binding;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws ClassCastException if the activity does not implement OnPortInOptionListener.
    listener = (OnPortInOptionListener) activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (getArguments() != null) {
      portInModel = (PortInState) getArguments().getSerializable("port_in_model_key");
      // getInt returns 0 when the key is missing, which matches neither step, so the list stays
      // empty.
      formItem = getArguments().getInt("port_in_form_item");
    }
    binding = new CardViewHolder(inflater.inflate(R.layout.fragment_base_layout,
            container, false), ImageLoader.with(this));
    binding.inflateContent(inflater);
    binding.listView.setDivider(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.divider_color)));
    binding.listView.setDividerHeight(1);
    binding.listView.setBackgroundResource(R.color.white);
    // Pull-to-refresh is turned off because the options do not reload.
    binding.swipeRefreshLayout.setEnabled(false);

    ArrayAdapter<String> optionsAdapter = new ArrayAdapter<>(getContext(), R.layout.list_item_option, R.id.text_value);
    // For steps 2 and 3 portInModel must be non-null, as its lists are read directly.
    if (formItem == 2) {
      for (int i = 0; i < portInModel.donorNetworkList.size(); i++) {
        optionsAdapter.add(portInModel.donorNetworkList.get(i).name);
      }
    } else if (formItem == 3) {
      for (int i = 0; i < portInModel.startDates.size(); i++) {
        String date = "";
        Date startDate = portInModel.startDates.get(i);
        try {
          // A null date or a formatting failure still adds an empty row, so each row position
          // equals the index in startDates reported to the listener.
          if (startDate != null) {
            TimeZone tz = TimeZone.getDefault();
            // Formats as full month name, two-digit day, a quoted literal character and the
            // weekday name, in the device's default time zone.
            SimpleDateFormat esdf = new SimpleDateFormat("MMMM dd'" + '日' + "' - EEEE");
            esdf.setTimeZone(tz);
            date = esdf.format(startDate);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        optionsAdapter.add(date);
      }
    }
    binding.listView.setAdapter(optionsAdapter);
    binding.listView.setOnItemClickListener(new PortInItemClickListener(this));
    return binding.root;
  }

  @Override
  public String getScreenTag() {
    return TAG;
  }

  @Override
  public String getToolbarTitle() {
    String title = "";
    if (formItem == 2) {
      return getResources().getString(R.string.porting_number_donor_telco_text);
    } else if (formItem == 3) {
      return getResources().getString(R.string.porting_number_date_text);
    }
    return title;
  }

  @Override
  public String getInitialMessage() {
    return null;
  }

  public interface OnPortInOptionListener {
    void onOptionSelected(int formItem, int optionPosition);
  }

}
