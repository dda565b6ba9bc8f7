/*
 * Reports the clicked row's position with the fragment's form step to its listener, then 300 ms
 * later presses back on the activity if it is still present and not finishing, closing the option
 * list.
 */
package com.alsabex.selfcare.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

public class PortInItemClickListener implements AdapterView.OnItemClickListener {
  public final PortInFormFragment fragment;

  public PortInItemClickListener(PortInFormFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
    // The listener is called at once, before the delayed back press.
    fragment.listener.onOptionSelected(fragment.formItem, position);
    fragment.handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
          activity.onBackPressed();
        }
      }
    }, 300);
  }
}
