/*
 * A notification action whose protected constructor hands null to the parent; toString labels the
 * inherited actionType and payload, then finishes through SharedHelpers.appendAndClose with null
 * and ')'.
 */
package notificationactions;

import app.runtime.SharedHelpers;

import org.jetbrains.annotations.NotNull;

public final class DismissAction extends NotificationAction {
    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("DismissAction(actionType=");
        sb2.append(this.actionType);
        sb2.append(", payload=");
        sb2.append(this.payload);
        sb2.append(", notificationTag=");
        return SharedHelpers.appendAndClose(sb2, null, ')');
    }

    protected DismissAction() {
        super(null);
    }
}
