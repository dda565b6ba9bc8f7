package com.alsabex.selfcare.ui.fragment;

import android.view.View;

/** Tap on the card-form error view: hides the error and loads the card form again. */
public final class RetryClickListener implements View.OnClickListener {
    public final UpdateCreditCardFragment.ErrorViewHolder holder;
    public final UpdateCreditCardFragment.RetryListener listener;

    public RetryClickListener(UpdateCreditCardFragment.ErrorViewHolder holder, UpdateCreditCardFragment.RetryListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        holder.hide();
        holder.fragment.loadCardForm();
    }
}
