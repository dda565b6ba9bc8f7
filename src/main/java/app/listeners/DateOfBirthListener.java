/*
 * Writes the date chosen in a date picker into the fragment's date-of-birth field, formatted with
 * the fragment's own date format.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.alsabex.selfcare.noncircles.ui.insurance.InsuredDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class DateOfBirthListener implements DatePickerDialog.OnDateSetListener {
    public final InsuredDetailsFragment fragment;

    public DateOfBirthListener(InsuredDetailsFragment insuredDetailsFragment) {
        this.fragment = insuredDetailsFragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        InsuredDetailsFragment insuredDetailsFragment = this.fragment;
        int i4 = InsuredDetailsFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(insuredDetailsFragment, "this$0");
        // Calendar.getInstance starts at the current moment and set changes only year, month and
        // day, so the time of day stays at now. The month is zero-based as in DatePicker, so
        // picking 15 March arrives as month 2.
        Calendar instance = Calendar.getInstance();
        instance.set(year, month, dayOfMonth);
        EditText editText = insuredDetailsFragment.dob;
        if (editText != null) {
            editText.setText(insuredDetailsFragment.dateFormat.format(instance.getTime()));
        } else {
            // A fragment whose dob field is still null makes this throw
            // UninitializedPropertyAccessException naming dob, and the text is left unset.
            Intrinsics.throwUninitializedPropertyAccessException("dob");
            throw null;
        }
    }
}
