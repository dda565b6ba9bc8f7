package addons;

import android.content.Context;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;
import org.koin.java.KoinJavaComponent;

import app.analytics.vas.VasTracker;
import app.shop.PurchaseViewModel;

/**
 * The add-ons screen as its row clicks use it: the tracker add-on taps go to, the host context
 * (which handles add-on actions when it is an ActionTracker) and the view model that receives
 * add-ons without an action.
 */
public class AddonsFragment extends Fragment {

    /** Gives the tracker add-on taps are reported to. */
    public interface TrackerProvider {
        VasTracker getTracker();
    }

    public final TrackerProvider trackerProvider = () -> KoinJavaComponent.get(VasTracker.class);
    public Context context;
    public PurchaseViewModel apiViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        apiViewModel = SharedViewModelCompat.getSharedViewModel(this, PurchaseViewModel.class);
    }
}
