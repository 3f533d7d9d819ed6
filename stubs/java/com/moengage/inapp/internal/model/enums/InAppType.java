// Stand-in for the engagement SDK's (MoEngage) in-app enum InAppType, which no registry serves.
package com.moengage.inapp.internal.model.enums;

public enum InAppType {
    NATIVE, HTML
}
