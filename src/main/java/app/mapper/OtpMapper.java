/*
 * Five conversions sit behind one RxJava Function, chosen by the constructor's int id. They
 * produce a JSON reply's integer code, a profile's personal details as a ProfileInfoItem, the OTP
 * code from a string map, an empty fallback for cache errors, and a card order action from a
 * sphere card. CASE_0 to CASE_4 are shared instances, INSTANCE is the same object as CASE_2, and
 * CASE_4 and any other id use the card branch.
 */
package app.mapper;

import app.sphere.action.Action;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import kotlin.jvm.internal.Intrinsics;
import profile.items.ProfileInfoItem;
import profile2.ProfileResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import org.json.JSONObject;

public final class OtpMapper implements Function {
    public static final OtpMapper CASE_0 = new OtpMapper(0);
    public static final OtpMapper CASE_1 = new OtpMapper(1);
    public static final OtpMapper CASE_2 = new OtpMapper(2);
    public static final OtpMapper CASE_3 = new OtpMapper(3);
    public static final OtpMapper CASE_4 = new OtpMapper(4);
    /** Reads the sent code out of an {"otp_code"} reply. */
    public static final OtpMapper INSTANCE = CASE_2;
    public final int id;

    public OtpMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                JSONObject requestsJson = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(requestsJson, "it");
                return Integer.valueOf(requestsJson.optInt("code"));
            case 1:
                ProfileResponse it = (ProfileResponse) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ProfileResponse.PersonalDetails personalDetails = it.getPersonalDetails();
                Intrinsics.checkNotNull(personalDetails);
                // A null personal details section throws before the item is built; true is always
                // passed as the second argument.
                return new ProfileInfoItem(personalDetails, true);
            case 2:
                Map otpData = (Map) obj;
                Intrinsics.checkNotNullParameter(otpData, "it");
                // Only the otp_code key is read. When it is absent or maps to null, the literal
                // text OTP not found! is returned in place of a code, so no error reaches the
                // stream. A non-String value under that key throws ClassCastException.
                String str = (String) otpData.get("otp_code");
                if (str == null) {
                    return "OTP not found!";
                }
                return str;
            case 3:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "t");
                // Logs the error as a warning and returns an empty Observable, so a stream that
                // takes this result completes with no items instead of failing.
                timber.log.Timber.w("cache error: " + error, new Object[0]);
                return Observable.empty();
            default:
                Card card = (Card) obj;
                Intrinsics.checkNotNullParameter(card, "it");
                // Wraps the card in an Order.CardOrder action without reading its fields.
                return new Action.Order.CardOrder(card);
        }
    }
}
