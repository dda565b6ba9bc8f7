/*
 * Handles one switch by writing its checked state into the view model's gaStatus preference and
 * then announcing it as a ToggleChanged event on the view model's event subject.
 */
package app.settings;

import android.widget.CompoundButton;

import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;

public final class SettingsViewModelToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsAdapter owner;

    public SettingsViewModelToggleListener(SettingsAdapter settingsAdapter) {
        this.owner = settingsAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsAdapter owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        SettingsViewModel viewModel = owner.viewModel;
        // The preference is written before the event is emitted, so subscribers that read gaStatus
        // on the event see the new value.
        viewModel.getPreferences().gaStatus.set(isChecked);
        viewModel.eventSubject.onNext(new SettingsViewModel.ViewEvent.ToggleChanged(isChecked));
    }
}
