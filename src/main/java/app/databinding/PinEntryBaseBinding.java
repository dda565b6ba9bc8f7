package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.sphere.widget.PinEditText;

/**
 * Views of the card PIN entry layout (fragment_sphere_pin_base): the label, PIN input and error,
 * the biometric and reset buttons in their row, and the guidelines. PinEntryBinding fills them.
 */
public abstract class PinEntryBaseBinding extends ViewDataBinding {
    public final Button btnResetPin;
    public final Button btnTryBiometric;
    public final PinEditText enterPinInput;
    public final TextView enterPinLabel;
    public final Guideline glEnd;
    public final Guideline glEndDouble;
    public final Guideline glStart;
    public final Guideline glStartDouble;
    public final LinearLayout llChoices;
    public final TextView tvError;
    /** The current-PIN hint block; the change-PIN screen shows it while the hint is on. */
    public final View currentPinLayout;
    /** The PIN input under the name the Java observers use. */
    public final PinEditText pinInput;

    protected PinEntryBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnResetPin, Button btnTryBiometric, PinEditText enterPinInput,
            TextView enterPinLabel, Guideline glEnd, Guideline glEndDouble, Guideline glStart,
            Guideline glStartDouble, LinearLayout llChoices, TextView tvError) {
        super(bindingComponent, root, localFieldCount);
        this.btnResetPin = btnResetPin;
        this.btnTryBiometric = btnTryBiometric;
        this.enterPinInput = enterPinInput;
        this.pinInput = enterPinInput;
        this.enterPinLabel = enterPinLabel;
        this.glEnd = glEnd;
        this.glEndDouble = glEndDouble;
        this.glStart = glStart;
        this.glStartDouble = glStartDouble;
        this.llChoices = llChoices;
        this.tvError = tvError;
        this.currentPinLayout = root.findViewById(R.id.currentPinLayout);
    }

    public static PinEntryBaseBinding bind(View view) {
        return (PinEntryBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sphere_pin_base);
    }
}
