/*
 * Reports the search field's text to the help tracker on every editor action. Only the keyboard's
 * search action is treated as handled, by hiding the keyboard.
 */
package app.callbacks5;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alsabex.selfcare.ui.fragment.SupportSearchFragment;

import app.dashboard5.ViewUtils;
import app.help.tracking.HelpTracker;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SupportSearchFragment fragment;
    public final EditText searchField;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SupportSearchFragment supportSearchFragment = this.fragment;
        EditText editText = this.searchField;
        int noFlags = SupportSearchFragment.NO_FLAGS;
        Editable text = editText.getText();
        // A missing Editable becomes an empty query, so the tracker always receives a non-null
        // string.
        String query = (text == null || (query = text.toString()) == null) ? "" : query;
        ((HelpTracker) supportSearchFragment.searchService.getValue()).trackSearchSubmit(query);
        // 3 is the IME search action
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false for any other action, such as done or next, leaves the event to the
            // default handling, though the query has already been tracked.
            return false;
        }
        ViewUtils.hideKeyboard(supportSearchFragment.getView());
        return true;
    }

    public SearchEditorActionListener(SupportSearchFragment fragment, EditText searchField) {
        this.fragment = fragment;
        this.searchField = searchField;
    }
}
