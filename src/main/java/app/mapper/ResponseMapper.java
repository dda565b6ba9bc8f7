/*
 * A single Function class whose type picks one of three mappings, shared as three static
 * instances. Type 0 parses a port-in status JSON object into a PortInStatusModel. Type 1 returns a
 * ViewState unchanged, and any other type returns a List unchanged, after a non-null check.
 */
package app.mapper;

import com.alsabex.api.model.account.PortInState;
import com.alsabex.selfcare.data.model.PortInStatusModel;

import java.util.List;

import org.json.JSONObject;

import app.portin.PortInStatusParser;
import app.state.ViewState;

public final class ResponseMapper implements io.reactivex.functions.Function {
    public static final ResponseMapper portInStatusMapper = new ResponseMapper(0);
    public static final ResponseMapper identityMapper = new ResponseMapper(1);
    public static final ResponseMapper listMapper = new ResponseMapper(2);
    public final int type;

    public ResponseMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                JSONObject jsonObject = (JSONObject) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonObject, "it");
                PortInState portInState = new PortInStatusParser(jsonObject).portInState;
                return new PortInStatusModel(portInState);
            case 1:
                ViewState viewState = (ViewState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewState, "it");
                return viewState;
            // Any type other than 0 or 1 lands here, so an input that is not a List fails with
            // ClassCastException.
            default:
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list;
        }
    }
}
