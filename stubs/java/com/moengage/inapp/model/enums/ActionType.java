// Stand-in for the engagement SDK's (MoEngage) in-app enum ActionType, which no registry serves.
package com.moengage.inapp.model.enums;

public enum ActionType {
    DISMISS, TRACK_DATA, NAVIGATE, SHARE, COPY_TEXT, CALL, SMS, CUSTOM_ACTION, CONDITION_ACTION, USER_INPUT, REQUEST_NOTIFICATION_PERMISSION, NAVIGATE_SETTINGS_NOTIFICATIONS, RATING_CHANGE, SET_TEXT
}
