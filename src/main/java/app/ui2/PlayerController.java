package app.ui2;

import android.os.Handler;
import android.os.Looper;

import app.tooltip.TooltipQueue;

/**
 * The app's tooltip queue, showing its requests on the main thread.
 */
public class PlayerController extends TooltipQueue {
    public PlayerController() {
        super(new Handler(Looper.getMainLooper()));
    }
}
