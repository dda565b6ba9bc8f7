/*
 * Packs three unrelated Rx mapping steps into one Function, picking the step by the kind given at
 * construction: 0 checks a validation response and keeps its token, 1 records a login result in
 * the session, and any other kind turns a roaming status into a RoamingInfo. apply casts the
 * stored source and its argument to the types that step expects, so a mismatch fails with
 * ClassCastException.
 */
package app.mapper;

import app.login.LoginViewModel;
import app.login.model.LoginResult;
import app.roaming.model.RoamingPopupItem;
import app.roaming.model.RoamingStatus;
import app.session.UserSession;
import app.roaming.RoamingInfo;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import profile2.ValidationResponse;

public final class MappingFunction2 implements io.reactivex.functions.Function {

    public final int kind;

    public final Object source;

    public MappingFunction2(Object parent, int index) {
        this.kind = index;
        this.source = parent;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        if (kind == 0) {
            TempTokenStore store = (TempTokenStore) this.source;
            ValidationResponse response = (ValidationResponse) value;
            // Only a successful response with a non-empty token is stored.
            boolean valid = false;
            if (response.getCode() == 0) {
                String token = response.getToken();
                valid = token != null && token.length() != 0;
            }
            if (valid) {
                String token = response.getToken();
                Objects.requireNonNull(token);
                store.setTempToken(token);
            }
            // Emits true only when the token was stored, so downstream steps can branch on the
            // outcome.
            return valid;
        }
        if (kind == 1) {
            LoginViewModel viewModel = (LoginViewModel) this.source;
            LoginResult result = (LoginResult) value;
            viewModel.loginPrefs.setTelcoUser(true);
            UserSession session = viewModel.loginPrefs;
            String userId = result.getUserId();
            Objects.requireNonNull(userId);
            session.setUserId(userId);
            // Returns Unit because this step is run only for its effects on the session.
            return kotlin.Unit.INSTANCE;
        }
        // Every kind other than 0 and 1 reaches here, with source holding the key placed in the
        // RoamingInfo.
        String realKey = (String) this.source;
        RoamingStatus status = (RoamingStatus) value;
        String name = status.getTitle();
        Object rawValue = status.getSelected();
        // Non-string or missing values become an empty string.
        String stringValue = rawValue instanceof String ? (String) rawValue : "";
        List<RoamingPopupItem> options = status.getList();
        // A missing list becomes an empty list and null entries are dropped, so [a, null, b] gives
        // [a, b].
        List optionList = options != null ? CollectionsKt.filterNotNull(options) : EmptyList.INSTANCE;
        return new RoamingInfo(realKey, name, stringValue, optionList);
    }
}
