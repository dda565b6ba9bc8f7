/*
 * Supplies one RxJava predicate whose check is chosen by an integer kind; three shared instances
 * cover kinds 0, 1 and 2.
 */
package filter;

import com.alsabex.api.model.settings.ParentalControlOption;

import io.reactivex.functions.Predicate;

import java.util.Collection;

import app.roaming.model.RoamingResponse;

public final class ResponseFilter implements Predicate {
    /**
     * Kind 0 and kind 2, which falls to the default branch, both accept every item; only kind 1
     * inspects it.
     */
    public static final ResponseFilter addonFilter = new ResponseFilter(0);
    public static final ResponseFilter optionFilter = new ResponseFilter(1);
    public static final ResponseFilter responseFilter = new ResponseFilter(2);
    // Selects which check this instance performs.
    public final int kind;

    public ResponseFilter(int n) {
        this.kind = n;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.kind) {
            case 0: {
                return true;
            }
            case 1: {
                // Accept only responses that carry at least one parental control option.
                RoamingResponse roamingResponse = (RoamingResponse) item;
                ParentalControlOption parentalControlOption = roamingResponse.getParentalControlOption();
                Collection collection = null;
                if (parentalControlOption != null) {
                    collection = parentalControlOption.getOptions();
                }
                // Example: a response whose option holds an empty list is rejected, and so is one
                // with no option or a null option list.
                if (collection != null && !collection.isEmpty()) {
                    return true;
                }
                return false;
            }
            default: {
                return true;
            }
        }
    }
}
