package app.splash;

import layout.LayoutHelper;

// Copy of a library layout helper's rebind step merged into MultiActionRunnable by the shrinker (action 2);
// it uses a library type not served here, so it cannot compile; nothing in the app builds that action.
final class MultiActionRunnableLibraryCopies {
    public final void run() {
        switch (action) {
            case 2:
                LayoutHelper layoutHelper = (LayoutHelper) target;
                layoutHelper.bindView(layoutHelper.firstItem.contentView, layoutHelper.firstItem.contentView, -1);
                layoutHelper.bindView(layoutHelper.lastItem.rootView, layoutHelper.lastItem.rootView, -1);
                return;
        }
    }
}
