// Stand-in for the engagement SDK's (MoEngage) in-app enum InAppPosition, which no registry serves.
package com.moengage.inapp.model.enums;

public enum InAppPosition {
    TOP, BOTTOM, BOTTOM_LEFT, BOTTOM_RIGHT, ANY
}
