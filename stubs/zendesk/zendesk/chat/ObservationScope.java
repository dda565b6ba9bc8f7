package zendesk.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Zendesk Chat SDK's observation scope: cancel ends every observation made in it.
 */
public class ObservationScope {

    private final List<Runnable> cancellers = new ArrayList<>();

    void add(Runnable canceller) {
        cancellers.add(canceller);
    }

    public void cancel() {
        for (Runnable canceller : cancellers) {
            canceller.run();
        }
        cancellers.clear();
    }
}
