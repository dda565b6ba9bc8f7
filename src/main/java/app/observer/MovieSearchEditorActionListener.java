/*
 * Handles the search field's keyboard action. The search action hides the keyboard and reports the
 * event as consumed. Any other action returns false, so the TextView keeps its default behaviour.
 */
package app.observer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alsabex.selfcare.discover.movies.MoviesSearchFragment;

import app.dashboard5.ViewUtils;

public final class MovieSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MoviesSearchFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        MoviesSearchFragment moviesSearchFragment = this.fragment;
        boolean handled = false;
        // 3 is the IME search action
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            EditText editText = moviesSearchFragment.searchEditText;
            ViewUtils.hideKeyboard(editText);
            // Only the keyboard is hidden here, so the query itself must be acted on elsewhere.
            handled = true;
        }
        return handled;
    }

    public MovieSearchEditorActionListener(MoviesSearchFragment fragment) {
        this.fragment = fragment;
    }
}
