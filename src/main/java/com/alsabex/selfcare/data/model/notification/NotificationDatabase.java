/*
 * Room database of NotificationModel2 rows, schema version 5, schema not exported.
 */
package com.alsabex.selfcare.data.model.notification;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's local database of received notifications.
 */
@Database(entities = {NotificationModel2.class}, version = 5, exportSchema = false)
public abstract class NotificationDatabase extends RoomDatabase {
    // Room generates this accessor's implementation.
    public abstract NotificationDao notificationDao();
}
