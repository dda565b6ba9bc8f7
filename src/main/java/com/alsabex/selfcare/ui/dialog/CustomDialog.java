package com.alsabex.selfcare.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsabex.selfcare.ui.dialog.common.BaseDialogActivityKt;

import kotlin.jvm.functions.Function0;

/**
 * A message dialog shown as its own activity: a header with an optional close icon, a title,
 * subtitle and message, and up to two buttons. The builder describes it and starts it.
 */
public class CustomDialog extends BaseDialogActivityKt {
    /** The builder of the dialog being opened; its listeners cannot travel in the intent. */
    private static Builder pending;

    private Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = pending;
        if (builder == null) {
            finish();
            return;
        }
        setFinishOnTouchOutside(builder.cancelable);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(pad, pad, pad, pad);
        if (builder.headerColor != 0) {
            header.setBackgroundColor(getResources().getColor(builder.headerColor, getTheme()));
        }
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(builder.title);
        if (builder.titleColor != 0) {
            title.setTextColor(getResources().getColor(builder.titleColor, getTheme()));
        }
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (builder.showClose || builder.closeIcon != 0) {
            ImageView close = new ImageView(this);
            if (builder.closeIcon != 0) {
                close.setImageResource(builder.closeIcon);
            }
            close.setOnClickListener(v -> finish());
            header.addView(close);
        }
        root.addView(header);

        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, 0, pad, pad);
        addText(body, builder.subtitle);
        addText(body, builder.message);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        if (builder.showNegativeButton || builder.negativeText != null) {
            addButton(buttons, builder.negativeText, builder.negativeListener);
        }
        addButton(buttons, TextUtils.isEmpty(builder.positiveText) ? getString(android.R.string.ok) : builder.positiveText,
                builder.positiveListener);
        body.addView(buttons);
        root.addView(body);
        setContentView(root);
    }

    private void addText(LinearLayout parent, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            TextView view = new TextView(this);
            view.setText(text);
            view.setPadding(0, 0, 0, 16);
            parent.addView(view);
        }
    }

    private void addButton(LinearLayout parent, CharSequence text, Object listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> onButton(listener, v));
        parent.addView(button);
    }

    /**
     * A button listener decides itself whether the dialog closes; a plain action runs and the
     * dialog closes. With no listener the button just closes the dialog.
     */
    @SuppressWarnings("unchecked")
    private void onButton(Object listener, View view) {
        boolean close = true;
        if (listener instanceof Builder.OnButtonClickListener) {
            close = ((Builder.OnButtonClickListener) listener).onButtonClick(this, view);
        } else if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        } else if (listener instanceof Function0) {
            ((Function0<Object>) listener).invoke();
        }
        if (close || builder.dismissOnAction) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (builder == null || builder.cancelable) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (pending == builder && isFinishing()) {
            pending = null;
        }
        super.onDestroy();
    }

    /** Describes a CustomDialog; unset texts and colours are left out. */
    public static class Builder {
        public String title;
        public CharSequence subtitle;
        public CharSequence message;
        public String positiveText;
        public String negativeText;
        public boolean showNegativeButton;
        public boolean showClose;
        /** Back presses and outside taps close the dialog. */
        public boolean cancelable;
        /** The dialog closes after a button's listener ran, whatever it returned. */
        public boolean dismissOnAction;
        public int headerColor;
        public int titleColor;
        public int closeIcon;
        /** An OnButtonClickListener, a Runnable or a Kotlin function; null only closes. */
        public Object positiveListener;
        public Object negativeListener;

        /** Does nothing without a context. */
        public void show(Context context) {
            if (context == null) {
                return;
            }
            pending = this;
            Intent intent = new Intent(context, CustomDialog.class);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /** Called for a button; returns true when the dialog should close. */
        public interface OnButtonClickListener {
            boolean onButtonClick(CustomDialog dialog, View view);
        }
    }
}
