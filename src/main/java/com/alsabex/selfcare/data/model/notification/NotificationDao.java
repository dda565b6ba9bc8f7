package com.alsabex.selfcare.data.model.notification;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Reads and writes the stored notifications.
 */
@Dao
public interface NotificationDao {
    /** Newest first. */
    @Query("SELECT * FROM notifications ORDER BY date DESC")
    List<NotificationModel2> getAllSynchronous();

    /** A notification already stored is kept; its row id in the result is -1. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> addAll(List<NotificationModel2> notifications);

    @Query("DELETE FROM notifications")
    void deleteAll();
}
