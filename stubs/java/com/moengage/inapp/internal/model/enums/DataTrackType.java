// Stand-in for the engagement SDK's (MoEngage) in-app enum DataTrackType, which no registry serves.
package com.moengage.inapp.internal.model.enums;

public enum DataTrackType {
    EVENT, USER_ATTRIBUTE
}
