// Stand-in for the engagement SDK's (MoEngage) in-app enum ClosePosition, which no registry serves.
package com.moengage.inapp.internal.model.enums;

public enum ClosePosition {
    LEFT, RIGHT
}
