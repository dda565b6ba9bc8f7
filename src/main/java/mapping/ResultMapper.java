package mapping;

import app.roaming.model.TelcoSettingsResponse;
import io.reactivex.functions.Function;

/** Maps a telco-settings reply to whether the change went through. */
public final class ResultMapper implements Function<TelcoSettingsResponse, Boolean> {
    public static final ResultMapper DEFAULT = new ResultMapper();

    @Override
    public Boolean apply(TelcoSettingsResponse response) {
        return Boolean.TRUE.equals(response.getSuccess());
    }
}
