package app.callbacks;

import com.alsabex.selfcare.v2.dashboard.DashboardFragment;

import logging.AppLog;
import io.reactivex.functions.Consumer;

/**
 * Only mode 0 logs. Mode 1 casts to Throwable and then discards it, and any other mode discards
 * the value as it is. In modes 0 and 1 a payload of another type still throws ClassCastException.
 */
public final class DashboardConsumer implements Consumer {

    public static final DashboardConsumer LOG = new DashboardConsumer(0);
    public static final DashboardConsumer DASHBOARD = new DashboardConsumer(1);
      public static final DashboardConsumer ANY_RESULT = new DashboardConsumer(2);

    public final int mode;

    @Override
    public final void accept(Object obj) {
        switch (this.mode){
            case 0:
                Throwable it = (Throwable) obj;
                AppLog.logger.error(it);
                return;
            case 1:
                Throwable error = (Throwable) obj;
                boolean flag = DashboardFragment.DEFAULT_FLAG;
                return;
            default:
                return;
        }
    }

    public DashboardConsumer(int mode) {
        this.mode = mode;
    }
}
