/*
 * Forwards each check-box toggle to the user-details fragment, which recomputes whether its next
 * button is enabled. The new checked value is not passed on, so the fragment reads the state it
 * needs itself.
 */
package app.eventlisteners;

import android.widget.CompoundButton;

import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookUserDetailsFragment;

public final class UserDetailsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EventBookUserDetailsFragment fragment;

    public UserDetailsCheckListener(EventBookUserDetailsFragment eventBookUserDetailsFragment) {
        this.fragment = eventBookUserDetailsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EventBookUserDetailsFragment eventBookUserDetailsFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBookUserDetailsFragment, "this$0");
        eventBookUserDetailsFragment.updateNextButtonState();
    }
}
