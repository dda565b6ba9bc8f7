/*
 * Collects view helpers for unit conversion, screen size, height animation, list height fitting
 * and soft keyboard control. It also keeps a process-wide UI-animation flag in AnimationLock.
 * startUiAnimation sets that flag under the lock and schedules stopAnimationTask on the
 * main-thread Handler. After the given delay the task clears the flag and wakes any thread waiting
 * on the lock. Both sides read and write the flag only inside blocks synchronized on
 * AnimationLock.lock.
 */
package app.dashboard5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import logging.AppLog;

import java.util.HashMap;

public class ViewUtils {

    /**
     * A single shared instance, so removeCallbacks can cancel an earlier pending post of the same
     * task.
     */
    public static final Runnable stopAnimationTask;

    /**
     * Posted tasks run on the main thread, whichever thread calls startUiAnimation.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A null context returns 0. The cast truncates the float result: density 1.5 and 3 dp give
     * 4.5, so 4 px, while density 2 and 8 dp give 16 px.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        } else {
            final Resources r = context.getResources();
            final DisplayMetrics metric = r.getDisplayMetrics();
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metric);
        }
    }

    /**
     * Reads the default display's metrics through WindowManager, so the context must be non-null.
     */
    public static int screenHeight(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return (displayMetrics.heightPixels);
    }

    public static int screenWidth(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return (displayMetrics.widthPixels);
    }

    /**
     * Returns the animator unstarted, so the caller sets a duration and calls start. On each frame
     * the value is written into the existing layout params, which are set again so the view is
     * laid out anew. The view must already have layout params.
     */
    public static ValueAnimator animateHeight(int from, int to, final View view) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Integer value = (Integer) animator.getAnimatedValue();
                view.getLayoutParams().height = value.intValue();
                view.setLayoutParams(view.getLayoutParams());
            }
        });
        return animator;
    }

    /**
     * Uses system resources, so it needs no context.
     */
    public static float displayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Sets the list height to the measured height of its rows plus dividers. A null adapter leaves
     * the list unchanged.
     */
    public static void fixListViewHeight(ListView lv) {
        ListAdapter listAdapter = lv.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int count = listAdapter.getCount();
            // Rows past the 50th are not measured, so a longer list gets the height of 50 rows.
            if (count > 50) {
                count = 50;
            }

            // Each row is measured at most as wide as the screen, taken from system metrics, with
            // an unconstrained height.
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(Resources.getSystem().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
            for (int i = 0; i < count; i++) {
                View listItem = listAdapter.getView(i, null, lv);
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
            }

            totalHeight += dpToPx(lv.getContext(), 0);

            totalHeight = totalHeight + dpToPx(lv.getContext(), 0);

            ViewGroup.LayoutParams params = lv.getLayoutParams();
            // Dividers sit only between rows: 3 rows of 40 px with a 2 px divider give 120 + 2 × 2
            // = 124. With no rows the result is minus one divider height.
            params.height = totalHeight + (lv.getDividerHeight() * (count - 1));
            lv.setLayoutParams(params);
            lv.requestLayout();
        }
    }

    /**
     * A null view is ignored, and the keyboard is hidden for the view's window token.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Nothing happens if requestFocus returns false; the view must be non-null.
     */
    public static void showKeyboard(View view) {
        boolean requestFocus = view.requestFocus();
        if (requestFocus) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Only the call that flips the flag from false to true schedules the reset. Later calls made
     * while the flag is set only log, so the first caller's delay decides when the flag clears.
     * removeCallbacks drops any pending reset before the new post.
     */
    public static void startUiAnimation(long animationAssumedDelay) {
        long startTime = System.currentTimeMillis();
        boolean needStopAnimation = false;
        synchronized (AnimationLock.lock) {
            if (!AnimationLock.initialized) {
                AnimationLock.initialized = true;
                needStopAnimation = true;
                AppLog.tag("OperationLocker").info("startUIAnimation: sLoadersLocked=" + AnimationLock.initialized);
            } else {
                AppLog.tag("OperationLocker").info("startUIAnimation: already locked sLoadersLocked=" + AnimationLock.initialized);
            }
        }
        if (needStopAnimation) {
            mainHandler.removeCallbacks(stopAnimationTask);
            mainHandler.postDelayed(stopAnimationTask, animationAssumedDelay);
        }
    }

    static {
        new HashMap<>();
        stopAnimationTask = new Runnable() {
            @Override
            public void run() {
                // Once the flag is cleared, notifyAll wakes threads waiting on the lock monitor.
                // Running the task while the flag is already false only logs.
                synchronized (AnimationLock.lock) {
                    if (AnimationLock.initialized) {
                        AnimationLock.initialized = false;
                        AnimationLock.lock.notifyAll();
                        AppLog.tag("OperationLocker").info("stopUIAnimation: sLoadersLocked=" + AnimationLock.initialized);
                    } else {
                        AppLog.tag("OperationLocker").info("startUIAnimation: was not locked sLoadersLocked=" + AnimationLock.initialized);
                    }
                }
            }
        };
    }
}
