package app.dispatch;

import android.view.View;

import login.model.DeviceMeta;
import com.alsabex.modules.login.api.model.login.LoginResponse;
import com.alsabex.modules.login.api.model.login.Token;
import com.alsabex.selfcare.ui.fragment.ProfileFragment;

import java.util.Collections;
import java.util.List;

import app.billing.BillPaymentResponse;
import app.dorlavia.ErrorSinkViewModel;
import app.ekyc.ProductFetchAction;
import app.insurance.CancelOrderDetailsResponse;
import app.login.LoginViewModel;
import app.rx.PromoViewModel;
import app.sphere.order.SphereStatusViewModel;
import app.viewmodel.base.ActionViewModel;
import io.reactivex.schedulers.Timed;

/**
 * Shared success callback whose behaviour is selected by {@code kind}; {@code target} is the
 * object the selected callback works on. Kind 1 is only the profile screen's refresh callback.
 */
public final class CallbackDispatcher implements io.reactivex.functions.Consumer, io.reactivex.functions.Function,
        ProfileFragment.ProfileRefreshCallback {

    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 3: a session login creates the user for the device. */
    @Override
    public Object apply(Object o) {
        LoginViewModel viewModel = (LoginViewModel) target;
        return viewModel.loginRepository.createUser((DeviceMeta) o);
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 2: {
                ErrorSinkViewModel viewModel = (ErrorSinkViewModel) target;
                viewModel.paymentResult.onNext((BillPaymentResponse) o);
                break;
            }
            case 5:
                // Shows the progress while the promos load.
                ((PromoViewModel) target).getVisibility().set(View.VISIBLE);
                break;
            case 10:
                ((SphereStatusViewModel) target).onDataLoaded(
                        new SphereStatusViewModel.SphereStatus.StatusLoaded((CancelOrderDetailsResponse) o));
                break;
            case 11: {
                // The login steps the backend asks for are walked through from the first one.
                LoginViewModel viewModel = (LoginViewModel) target;
                // The steps come from ModelMapper4.TO_LOGIN_RESULT, timed.
                List<LoginResponse.Action> actions = (List<LoginResponse.Action>) ((Timed) o).value();
                viewModel.setLoginActions(actions != null ? actions : Collections.emptyList());
                viewModel.setCurrentIndex(-1);
                viewModel.authTokens.clear();
                // One answer slot a step: the auth id its OTP request returns, then the code typed.
                for (LoginResponse.Action ignored : viewModel.getLoginActions()) viewModel.authTokens.add(new Token.Auth("", null, null, null));
                viewModel.submitOtp(null);
                break;
            }
            case 19: {
                // The card is ordered for a verified e-mail; an unverified one is verified first
                // (the error carries the address, which the eKYC screen hands to its verification).
                ProductFetchAction action = (ProductFetchAction) target;
                app.login.model.LoginResult user = (app.login.model.LoginResult) o;
                action.setFirstLoad(false);
                action.mutableState.setValue(new ActionViewModel.UiState.Success<>(Boolean.TRUE.equals(user.isEmailVerified())
                        ? ProductFetchAction.Result2.Success.INSTANCE
                        : new ProductFetchAction.Result2.Error(user.getEmail() != null ? user.getEmail() : "")));
                break;
            }
            default:
                throw new IllegalStateException("No callback for kind " + kind);
        }
    }
}
