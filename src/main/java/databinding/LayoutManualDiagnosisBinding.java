package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.ApnSettingsBinding;

/**
 * The name DataBinderMapperImpl builds layout_manual_diagnosis under; ApnSettingsBinding does the work.
 */
public class LayoutManualDiagnosisBinding extends ApnSettingsBinding {
    public LayoutManualDiagnosisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
