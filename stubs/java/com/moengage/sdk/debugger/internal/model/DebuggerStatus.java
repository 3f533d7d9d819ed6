// Stand-in for the engagement SDK's (MoEngage) debugger state, which no registry serves.
package com.moengage.sdk.debugger.internal.model;

public enum DebuggerStatus {
    ENABLED, DISABLED, EXPIRED
}
