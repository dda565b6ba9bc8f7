package app.dashboard.callback2;

import app.dashboard.model.UiState;
import api.ApiResult;

import java.util.Map;

/**
 * onDataLoaded passes a Map of Object values, so receivers must cast each entry. The adapter is
 * concrete and ignores all five events.
 */
public interface DataCallbacks {

    // --- Adapter stub ---

    class DataCallbacksAdapter implements DataCallbacks {
        @Override
        public void onDataLoaded(Map<String, Object> resultMap) {}

        @Override
        public void onPageSelected(String stringValue, Object objectValue) {}

        @Override
        public void onRenewalContent(int integerValue) {}

        @Override
        public void onSwipeCancel() {}

        @Override
        public void onSwipeUpdate(ApiResult result, UiState uiState) {}
    }

    // --- Interface methods ---

    void onDataLoaded(Map<String, Object> resultMap);

    void onPageSelected(String stringValue, Object objectValue);

    void onRenewalContent(int integerValue);

    void onSwipeCancel();

    void onSwipeUpdate(ApiResult result, UiState uiState);
}
