/*
 * Turns a date picked in a DatePickerDialog into a calendar and hands it to the ShopRoamingDialog
 * through bindDate.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final ShopRoamingDialog dialog;

    public DatePickerListener(ShopRoamingDialog shopRoamingDialog) {
        this.dialog = shopRoamingDialog;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        ShopRoamingDialog shopRoamingDialog = this.dialog;
        Intrinsics.checkNotNullParameter(shopRoamingDialog, "this$0");
        // The calendar starts from createSingaporeCalendar, and only its year, month and day are
        // replaced.
        Calendar createSingaporeCalendar = shopRoamingDialog.createSingaporeCalendar();
        createSingaporeCalendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based like Calendar.MONTH, so it is set as is: March arrives
        // as 2.
        createSingaporeCalendar.set(Calendar.MONTH, month);
        createSingaporeCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        shopRoamingDialog.bindDate(createSingaporeCalendar);
    }
}
