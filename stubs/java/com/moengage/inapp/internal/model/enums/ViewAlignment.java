// Stand-in for the engagement SDK's (MoEngage) in-app enum ViewAlignment, which no registry serves.
package com.moengage.inapp.internal.model.enums;

public enum ViewAlignment {
    NONE, CENTER, START, END, TOP, BOTTOM
}
