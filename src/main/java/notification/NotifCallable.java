/*
 * Reads all notifications synchronously through the paging factory's data source and its
 * database's notification DAO, returning that result from call() so a caller can schedule the
 * blocking read.
 */
package notification;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class NotifCallable implements Callable {
    public final NotificationPagingFactory factory;

    public NotifCallable(NotificationPagingFactory notificationPagingFactory) {
        this.factory = notificationPagingFactory;
    }

    @Override
    public final Object call() {
        NotificationPagingFactory notificationPagingFactory = this.factory;
        Intrinsics.checkNotNullParameter(notificationPagingFactory, "this$0");
        return notificationPagingFactory.getDataSource().getDatabase().notificationDao().getAllSynchronous();
    }
}
