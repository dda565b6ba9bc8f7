package com.alsabex.api.model.account;

/**
 * Kind of a push notification; the names are the backend's notification types.
 */
public enum NotificationType {
    data_warning,
    roam_warning,
    cap_roaming_data,
    personal_info_updated
}
