/*
 * Plays two Rx roles and adds three static view helpers. As a SingleTransformer, it maps each
 * emitted value through the shared error-body-to-JSON response mapper. As a Function3, it merges a
 * user plan, a list and data options into one CustomizeDataModel, saving the plan's unlimited-data
 * flag to the preference store on the way. The two static instances behave identically.
 */
package app.listeners;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.alsabex.api.model.account.UserPlanModel;
import com.alsabex.selfcare.data.model.CustomizeDataModel;

import app.customize.DataOptions;
import app.payment.prefs.PreferenceStore;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function3;
import app.rx.mappers.ResponseMapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomizeDataCombiner implements SingleTransformer, Function3 {
    public static final CustomizeDataCombiner INSTANCE = new CustomizeDataCombiner();
    public static final CustomizeDataCombiner SECOND_INSTANCE = new CustomizeDataCombiner();

    @Override
    public final SingleSource apply(Single single) {
        ResponseMapper responseMapper = ResponseMapper.errorBodyToJsonMapper;
        // Wraps the source in the map operator directly, rather than going through Single.map.
        return new io.reactivex.internal.operators.single.SingleMap<>(single, responseMapper);
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        UserPlanModel userPlanModel = (UserPlanModel) obj;
        List list = (List) obj2;
        DataOptions dataOptions = (DataOptions) obj3;
        Intrinsics.checkNotNullParameter(userPlanModel, "t1");
        Intrinsics.checkNotNullParameter(list, "t2");
        Intrinsics.checkNotNullParameter(dataOptions, "t3");
        // The preference is written only when a data plan exists, so a plan without one leaves any
        // earlier stored value in place.
        if (userPlanModel.getDataPlan() != null) {
            PreferenceStore.getInstance().putBoolean("is_unlimited_data", userPlanModel.getDataPlan().isUnlimited());
        }
        // Arguments are reordered for the model: plan, options, then list.
        return new CustomizeDataModel(userPlanModel, dataOptions, list);
    }

    public static Uri buildUri(String prefix, String suffix) {
        // Plain concatenation with no separator: prefix a/ and suffix b parse as a/b.
        return Uri.parse(prefix + suffix);
    }

    /**
     * The label argument is only used in the null-check message.
     */
    public static View inflateView(Context context, int layoutRes, ViewGroup parent, boolean attachToParent, String label) {
        // attachToParent is forwarded to inflate, so when it is true and a parent is given, the
        // returned view is the parent rather than the inflated layout root.
        View inflate = LayoutInflater.from(context).inflate(layoutRes, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(inflate, label);
        return inflate;
    }

    /**
     * Starts the alpha animation at once, from the current alpha to the given one over durationMs ms.
     */
    public static void animateAlpha(ProgressBar progressBar, float alpha, long durationMs) {
        progressBar.animate().alpha(alpha).setDuration(durationMs).start();
    }
}
