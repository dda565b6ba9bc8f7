package com.alsabex.selfcare.data.model.notification;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;
import com.google.gson.annotations.SerializedName;

import java.time.Instant;

/**
 * One notification of the user's inbox, as received from the backend and kept in the local
 * notification table (schema of version 5, see NotificationMigrations).
 */
@Entity(tableName = "notifications")
@TypeConverters(NotificationModel2.Converter.class)
public class NotificationModel2 {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String title;
    @ColumnInfo(name = "date")
    @SerializedName("date")
    public Instant time;
    public Type type;
    @ColumnInfo(name = "text")
    @SerializedName("text")
    public String message;
    public String link;
    @ColumnInfo(name = "image_url")
    @SerializedName("image_url")
    public String imageUrl;
    @ColumnInfo(name = "image_preview")
    @SerializedName("image_preview")
    public String imagePreview;
    @ColumnInfo(defaultValue = "0")
    public boolean read;
    /** Not stored. */
    @Ignore
    public String action;
    /** Not stored. */
    @Ignore
    public String category;

    /** The kind of notification, named by the backend's status value. */
    public enum Type {
        UNKNOWN,
        PORT_IN_SUCCESS,
        PORT_IN_FAILURE
    }

    /** Maps the backend's status text and the stored columns to their types. */
    public static class Converter {
        /** An absent or unknown status gives UNKNOWN. */
        @TypeConverter
        public Type convert(String status) {
            if (status == null) {
                return Type.UNKNOWN;
            }
            try {
                return Type.valueOf(status.toUpperCase());
            } catch (IllegalArgumentException e) {
                return Type.UNKNOWN;
            }
        }

        @TypeConverter
        public String fromType(Type type) {
            return type == null ? null : type.name();
        }

        @TypeConverter
        public Instant toInstant(String date) {
            return date == null ? null : Instant.parse(date);
        }

        @TypeConverter
        public String fromInstant(Instant instant) {
            return instant == null ? null : instant.toString();
        }
    }

    /** The message text (the "text" column). */
    public String getText() { return message; }

    public String getNotificationId() { return id; }

    public String getDeeplink() { return link; }
}
