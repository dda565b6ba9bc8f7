package com.alsabex.selfcare.v2.sphere.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Shows the payment method of an order: its icon (an image address) and its masked number.
 */
public class PaymentMethodView extends LinearLayout {
    private final ImageView iconView;
    private final TextView numberView;
    private String icon;
    private String number;

    public PaymentMethodView(Context context) {
        this(context, null);
    }

    public PaymentMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        iconView = new ImageView(context);
        numberView = new TextView(context);
        addView(iconView, new LayoutParams(size, size));
        addView(numberView);
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        if (TextUtils.isEmpty(icon)) {
            iconView.setImageDrawable(null);
        } else {
            Glide.with(this).load(icon).into(iconView);
        }
    }

    /** The text view showing the masked number. */
    public TextView getNumberView() {
        return numberView;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        numberView.setText(number);
    }

    /** 0: the order can still be paid with this method; any other state: payment under way, so it is shown disabled. */
    public void updateState(int state) {
        setEnabled(state == 0);
        setAlpha(state == 0 ? 1f : 0.5f);
    }
}
