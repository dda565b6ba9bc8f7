/*
 * An RxJava Function whose kind picks one of two mappings; any other kind throws
 * IllegalStateException. Kind 0 stores an emitted bill list in the view model and maps it to Unit.
 * Kind 1 maps a login token to the repository's next login call, writing session values first and
 * choosing the call by a feature flag.
 */
package bills.ui;

import com.alsabex.modules.login.api.model.login.Token;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.login.LoginViewModel;
import auth.LoginActionRequest;
import app.session.UserSession;
import io.reactivex.functions.Function;

import java.util.List;

public final class MappingFunction implements Function {
    public final int kind;
    public final Object owner;

    public MappingFunction(Object obj, int i) {
        kind = i;
        owner = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = kind;
        if (i == 0) {
            BillsViewModel billsViewModel = (BillsViewModel) owner;
            List list = (List) obj;
            Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
            Intrinsics.checkNotNullParameter(list, "it");
            billsViewModel.getBills().setValue(list);
            // Returning Unit turns the list stream into a plain completion signal; the list itself
            // is kept in getBills().
            return Unit.INSTANCE;
        } else if (i == 1) {
            LoginViewModel loginViewModel = (LoginViewModel) owner;
            Token token = (Token) obj;
            Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
            Intrinsics.checkNotNullParameter(token, "it");
            com.auth0.android.jwt.JWT jwtToken = token.getToken();
            String jwt = jwtToken.toString();
            Intrinsics.checkNotNullExpressionValue(jwt, "jwtToken.toString()");
            UserSession userSession = loginViewModel.loginPrefs;
            userSession.setAccessToken("");
            userSession.setLanguage(jwt);
            userSession.setBiometricEnabled(token.isFirstLogin());
            String externalId = jwtToken.getClaim("external_id").asString();
            // The external_id claim must be present even when the flag path below does not use it;
            // a null claim throws here.
            Intrinsics.checkNotNull(externalId);
            // With the login V4 flag on, loginAction gets an empty map; otherwise
            // loginActionWithCaptcha gets the external id and an empty map.
            if (loginViewModel.featureFlags.isLoginV4Enabled()) {
                return loginViewModel.loginRepository.loginAction(java.util.Collections.emptyMap());
            }
            return loginViewModel.loginRepository.loginActionWithCaptcha(externalId, java.util.Collections.emptyMap());
        } else {
            throw new IllegalStateException();
        }
    }
}
