// Stand-in for the engagement SDK's (MoEngage) in-app enum UserInputType, which no registry serves.
package com.moengage.inapp.internal.model.enums;

public enum UserInputType {
    RATING, CUSTOM_RATING
}
