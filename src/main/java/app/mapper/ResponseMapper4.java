/*
 * Converts network and data-source results into the values later Rx steps need, using one Function
 * whose case is chosen by the kind given at construction; each static instance fixes one kind.
 * Cases cast their input without checks, so a value of the wrong type fails with
 * ClassCastException.
 */
package app.mapper;

import android.os.Bundle;

import app.asset.QuiltDataSource;
import app.movies.MovieShowtimesState;
import app.roaming.RoamingInfo;
import app.shop.PurchaseViewModel;

import com.alsabex.selfcare.repo.network.BaseResponse;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class ResponseMapper4 implements io.reactivex.functions.Function {

    public static final ResponseMapper4 bodyParser = new ResponseMapper4(2);

    public static final ResponseMapper4 bundleWrapper = new ResponseMapper4(3);

    public static final ResponseMapper4 codeParser = new ResponseMapper4(0);

    public static final ResponseMapper4 errorMapper = new ResponseMapper4(4);

    public static final ResponseMapper4 resultParser = new ResponseMapper4(1);

    public final int kind;

    public ResponseMapper4(int index) {
        this.kind = index;
    }

    @Override
    public final Object apply(Object value) throws IOException, JSONException {
        switch (this.kind) {
            case 0: {
                JSONObject json = (JSONObject) value;
                // Yields 0 when code is absent or not numeric, so a missing code reads the same as
                // code 0.
                return json.optInt("code");
            }
            case 1: {
                BaseResponse response = (BaseResponse) value;
                // Unwraps the payload; a null data field passes through as null.
                return (MovieShowtimesState) response.getData();
            }
            case 2: {
                Response response = (Response) value;
                Object body = response.body();
                Objects.requireNonNull(body);
                // string() reads the whole body into memory and consumes it, and a body that is
                // not a JSON array throws JSONException.
                return new JSONArray(((ResponseBody) body).string());
            }
            case 3: {
                RoamingInfo roamingInfo = (RoamingInfo) value;
                Bundle bundle = new Bundle();
                // Stores the roaming info as a Parcelable under the roaming_data key for the
                // launch event.
                bundle.putParcelable("roaming_data", roamingInfo);
                return new SettingsViewModel.ViewEvent.Launch(3017, bundle);
            }
            default: {
                QuiltDataSource.QuiltResult result = (QuiltDataSource.QuiltResult) value;
                if (result instanceof QuiltDataSource.QuiltResult.Success) {
                    QuiltDataSource.QuiltResult.Success success = (QuiltDataSource.QuiltResult.Success) result;
                    // Only a Success with at least one widget is emitted; a failure result or an
                    // empty widget list both fall through to the error below, so this mapper
                    // belongs in flatMap.
                    if (!success.response.getWidgetList().isEmpty()) {
                        return io.reactivex.Observable.just(new PurchaseViewModel.PurchaseState.PurchaseSuccess(success.response));
                    }
                }
                return io.reactivex.Observable.error(new Throwable());
            }
        }
    }
}
