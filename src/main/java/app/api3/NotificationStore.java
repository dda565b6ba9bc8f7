/*
 * Declares notification storage: saving by id, title and body, checking read state by id, listing
 * the stored models, and clearing.
 */
package app.api3;

import com.alsabex.selfcare.data.model.notification.NotificationModel2;

import java.util.List;

public interface NotificationStore {
    void saveNotification(String id, String title, String body);
    boolean isRead(String id);
    List<NotificationModel2> getNotifications();
    void clear();
}
