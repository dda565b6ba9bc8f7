package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.SurveyChoicesBinding;

/**
 * Builds fragment_sphere_delete_account_confirm for DataBinderMapperImpl. SurveyChoicesBinding maps
 * the layout's title, choices and delete button.
 */
public class FragmentSphereDeleteAccountConfirmBinding extends SurveyChoicesBinding {
    public FragmentSphereDeleteAccountConfirmBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
    }
}
