/*
 * Keeps the eKYC fragment's section progress view in step with its child fragment back stack each
 * time that stack changes.
 */
package app.ekyc;

import androidx.fragment.app.FragmentManager;

import com.alsabex.commonui.views.SectionProgressView;
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEkycFragment;
import com.alsabex.selfcare.v2.sphere.widget.SphereSectionProgressView;

import kotlin.jvm.internal.Intrinsics;

public final class EkycBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final SphereEkycFragment fragment;

    public EkycBackStackListener(SphereEkycFragment sphereEkycFragment) {
        this.fragment = sphereEkycFragment;
    }

    @Override
    public final void onBackStackChanged() {
        SphereEkycFragment sphereEkycFragment = this.fragment;
        int defaultCode = SphereEkycFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(sphereEkycFragment, "this$0");
        SphereSectionProgressView sectionProgressView = sphereEkycFragment.sectionProgressView;
        if (sectionProgressView != null) {
            // Adding one maps an empty back stack to step 1 and two pushed entries to step 3;
            // while the progress view is null the change is ignored.
            sectionProgressView.setProgress(sphereEkycFragment.getChildFragmentManager().getBackStackEntryCount() + 1);
        }
    }
}
