/*
 * Copies the terms checkbox state into the fragment view model's termsAccepted value. Only changes
 * made while the button is pressed are copied. A change made in code when the button is not
 * pressed is ignored, so setting the box from the view model does not write the value back again.
 */
package app.ekyc2;

import android.widget.CompoundButton;

import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;

import kotlin.jvm.internal.Intrinsics;

public final class SphereCardOrderCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SphereCardOrderFragmentV2 fragment;

    public SphereCardOrderCheckListener(SphereCardOrderFragmentV2 sphereCardOrderFragmentV2) {
        this.fragment = sphereCardOrderFragmentV2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SphereCardOrderFragmentV2 sphereCardOrderFragmentV2 = this.fragment;
        SphereCardOrderFragmentV2.Companion companion = SphereCardOrderFragmentV2.Companion;
        // This is a Kotlin null check: a null fragment throws here before the view model is
        // touched.
        Intrinsics.checkNotNullParameter(sphereCardOrderFragmentV2, "this$0");
        // Only changes made by the user are pushed to the view model
        if (compoundButton.isPressed()) {
            sphereCardOrderFragmentV2.getViewModel().getTermsAccepted().setValue(Boolean.valueOf(isChecked));
        }
    }
}
