// Stand-in for the engagement SDK's (MoEngage) in-app enum ScreenOrientation, which no registry serves.
package com.moengage.inapp.internal.model.enums;

public enum ScreenOrientation {
    PORTRAIT, LANDSCAPE
}
