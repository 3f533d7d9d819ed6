/*
 * ProbeBase subtype with a single shared instance in INSTANCE.
 */
package app.data2;

public final class PermissionDeniedReason extends ProbeBase {
    public static final PermissionDeniedReason INSTANCE = new PermissionDeniedReason();
}
