package app.dashboard.callback2;

import app.model.ConnectionInfo;
import api.ApiResult;

import java.util.Map;

/**
 * onResultReceived passes a Map of Object values, so receivers must cast each entry. The adapter is
 * concrete and ignores all five events.
 */
public interface DataCallbacks {

    // --- Adapter stub ---

    class DataCallbacksAdapter implements DataCallbacks {
        @Override
        public void onResultReceived(Map<String, Object> resultMap) {}

        @Override
        public void onValueChanged(String stringValue, Object objectValue) {}

        @Override
        public void onCodeReceived(int integerValue) {}

        @Override
        public void onCancelled() {}

        @Override
        public void onResponse(ApiResult result, ConnectionInfo uiState) {}
    }

    // --- Interface methods ---

    void onResultReceived(Map<String, Object> resultMap);

    void onValueChanged(String stringValue, Object objectValue);

    void onCodeReceived(int integerValue);

    void onCancelled();

    void onResponse(ApiResult result, ConnectionInfo uiState);
}
