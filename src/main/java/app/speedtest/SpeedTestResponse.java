package app.speedtest;

import com.google.gson.annotations.SerializedName;

/**
 * The speed-test reply: the phase the test is in, under "data" (null when the backend sent none).
 */
public final class SpeedTestResponse {

    @SerializedName("data")
    private SpeedTestPhase data;

    public SpeedTestPhase getData() {
        return data;
    }

    /** One phase of the speed test; callers only store it. */
    public static final class SpeedTestPhase {
    }
}
