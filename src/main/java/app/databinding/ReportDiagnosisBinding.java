/*
 * Base binding for the network issue report form. Of the many views the concrete binding passes
 * in, it keeps only the included speed test step binding and two edit texts renamed by purpose;
 * the others stay reachable only through the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

/**
 * The network issue report form (layout_report_diagnosis) with its included speed test step; ReportFormBinding passes the views in this constructor order.
 */
public abstract class ReportDiagnosisBinding extends ViewDataBinding {
    /**
     * A binding object for the included speed test layout rather than a view.
     */
    public final SpeedTestViewBinding speedTestStep;
    public final EditText locationInput;
    public final EditText detailsInput;

    /**
     * locationInput takes question1Field and detailsInput takes question5Field; the radio groups
     * for questions 2 to 4 are not stored as fields.
     */
    protected ReportDiagnosisBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, RadioButton basement, RadioButton both, TextView disclaimer, View divider1, View divider2, View divider3, View divider4, View divider5, TextView index1, TextView index2, TextView index3, TextView index4, TextView index5, RadioButton indoors, SpeedTestViewBinding speedTestStep, RadioButton lower, RadioButton outdoors, TextView question1, EditText question1Field, TextView question2, RadioGroup question2Radio, TextView question3, RadioGroup question3Radio, TextView question4, TextView question4Disclaimer, RadioButton question4RadioButtonFirst, RadioGroup question4RadioGroup, TextView question5, EditText question5Field, Button sendReportBtn, FrameLayout speedTestContainer, RadioButton upper) {
        super(bindingComponent, root, localFieldCount);
        this.speedTestStep = speedTestStep;
        this.locationInput = question1Field;
        this.detailsInput = question5Field;
    }
}
