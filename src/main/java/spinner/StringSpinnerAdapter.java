package spinner;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** A dropdown of plain strings (one text row per option), as the quilt form spinners show them. */
public class StringSpinnerAdapter extends ArrayAdapter<String> {
    public StringSpinnerAdapter(Context context, List<String> options) {
        super(context, android.R.layout.simple_spinner_item, options);
    }
}
