/*
 * Enables the confirmation fragment's next button whenever the watched check box becomes checked
 * and disables it when the box is unchecked, so the button's state follows the box.
 */
package app.eventlisteners;

import android.widget.Button;
import android.widget.CompoundButton;

import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookConfirmationFragment;

public final class ConfirmationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EventBookConfirmationFragment fragment;

    public ConfirmationCheckListener(EventBookConfirmationFragment eventBookConfirmationFragment) {
        this.fragment = eventBookConfirmationFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EventBookConfirmationFragment eventBookConfirmationFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBookConfirmationFragment, "this$0");
        Button button = eventBookConfirmationFragment.nextButton;
        // The button field is set later than construction. If this fires before it is set, the
        // access fails with an uninitialized-property exception rather than a plain null pointer.
        if (button != null) {
            button.setEnabled(isChecked);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
            throw null;
        }
    }
}
