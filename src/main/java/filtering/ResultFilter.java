package filtering;

import com.alsabex.api.model.account.PopupModel;

import io.reactivex.functions.Predicate;

/** Keeps a purchase popup only when it has a title or a message to show. */
public final class ResultFilter implements Predicate {
    public static final ResultFilter INSTANCE = new ResultFilter();

    @Override
    public final boolean test(Object value) {
        PopupModel popup = (PopupModel) value;
        return popup.title != null || popup.message != null;
    }
}
