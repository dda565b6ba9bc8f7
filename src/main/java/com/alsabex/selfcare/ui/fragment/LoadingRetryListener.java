/*
 * Sends a retry from the layout's error state back to its fragment's retryLoading.
 */
package com.alsabex.selfcare.ui.fragment;

import views.BaseLayoutHolder;

public class LoadingRetryListener implements BaseLayoutHolder.RetryListener {

  public final BaseFragment fragment;

  public LoadingRetryListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRetry() {
    fragment.retryLoading();
  }
}
