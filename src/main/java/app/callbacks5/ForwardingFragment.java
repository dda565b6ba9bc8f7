/*
 * An abstract BaseFragment subclass whose onCreate and onActivityResult only call through to
 * BaseFragment, so subclasses add behaviour by overriding them.
 */
package app.callbacks5;

import android.content.Intent;
import android.os.Bundle;

import com.alsabex.selfcare.ui.fragment.BaseFragment;

public abstract class ForwardingFragment extends BaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
    }
}
