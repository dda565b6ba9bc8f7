package com.facebook.rendercore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stand-in for Litho's rendercore host view (the rendercore artifact is not served here): the
 * ViewGroup base that Litho's ComponentHost and LithoView extend.
 */
public abstract class Host extends ViewGroup {

    public Host(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
