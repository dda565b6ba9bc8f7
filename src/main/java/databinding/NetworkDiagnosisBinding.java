/*
 * Declares the binding for layout_network_diagnosis as six included child bindings, one for each
 * diagnosis page from the start page to the completion page. Subclasses supply the children
 * through the protected constructor, which stores them in public final fields, and inflate creates
 * the concrete binding through the data binding framework.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import app.databinding.InternetConnBinding;
import app.databinding.LottieBaseBinding;
import app.databinding.NetworkDiagnosisCompletionBinding;
import app.databinding.SpeedTestViewBinding;
import com.alsabex.selfcare.tw.R;

/**
 * The network diagnosis screen: one included binding per step page.
 */
public abstract class NetworkDiagnosisBinding extends ViewDataBinding {
    public final StartPageBinding inclLlStartPage;
    public final InternetConnBinding layoutInternetConnectivity;
    public final LottieBaseBinding layoutPlanSubscription;
    public final DataBalanceBinding layoutDataBalance;
    public final SpeedTestViewBinding layoutSpeedTest;
    public final NetworkDiagnosisCompletionBinding layoutDiagnosisCompletion;

    /**
     * bindingComponent and localFieldCount go straight to ViewDataBinding; the children are stored
     * as given, so a null argument leaves that field null for good.
     */
    protected NetworkDiagnosisBinding(Object bindingComponent, View root, int localFieldCount, StartPageBinding inclLlStartPage, InternetConnBinding layoutInternetConnectivity, LottieBaseBinding layoutPlanSubscription, DataBalanceBinding layoutDataBalance, SpeedTestViewBinding layoutSpeedTest, NetworkDiagnosisCompletionBinding layoutDiagnosisCompletion) {
        super(bindingComponent, root, localFieldCount);
        this.inclLlStartPage = inclLlStartPage;
        this.layoutInternetConnectivity = layoutInternetConnectivity;
        this.layoutPlanSubscription = layoutPlanSubscription;
        this.layoutDataBalance = layoutDataBalance;
        this.layoutSpeedTest = layoutSpeedTest;
        this.layoutDiagnosisCompletion = layoutDiagnosisCompletion;
    }

    /**
     * The concrete type returned is whatever binding the framework maps to
     * layout_network_diagnosis; no binding component is passed.
     */
    public static NetworkDiagnosisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_network_diagnosis, root, attachToRoot, null);
    }
}
