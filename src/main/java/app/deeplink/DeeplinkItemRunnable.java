/*
 * Deferred task that opens one fragment of a deeplink: the stored index picks an id from the
 * item's fragmentIds array, and the item's bundle goes along as the fragment arguments.
 */
package app.deeplink;

import com.alsabex.selfcare.ui.deeplink.DeeplinkManager;
import deeplink.DeeplinkItem;

import kotlin.jvm.internal.Intrinsics;

public final class DeeplinkItemRunnable implements Runnable {
    public final DeeplinkManager.DeeplinkContainer container;
    public final DeeplinkItem params;
    public final int index;

    public DeeplinkItemRunnable(DeeplinkManager.DeeplinkContainer container, DeeplinkItem params, int index) {
        this.container = container;
        this.params = params;
        this.index = index;
    }

    @Override
    public final void run() {
        DeeplinkManager.DeeplinkContainer deeplinkContainer = this.container;
        DeeplinkItem deeplinkParams = this.params;
        int index = this.index;
        Intrinsics.checkNotNullParameter(deeplinkContainer, "$container");
        Intrinsics.checkNotNullParameter(deeplinkParams, "$params");
        // The false flag and the shared bundle are passed on unchanged. An index outside
        // fragmentIds throws ArrayIndexOutOfBoundsException when the task runs, not when it is
        // built.
        deeplinkContainer.openFragmentWithArgs(deeplinkParams.fragmentIds[index], false, deeplinkParams.bundle);
    }
}
