/*
 * Defines two kinds of push-permission request event. The first is a stateless init event shared
 * as a single instance. The second is a payload event that records whether permission was granted.
 */
package com.solvofen.lumiapp.common.analytics;

import org.jetbrains.annotations.NotNull;

public interface PushRequestEvent {
    public static final class PushInitEvent implements PushRequestEvent {
        @NotNull
        public static final PushInitEvent INSTANCE = new PushInitEvent();
    }

    /**
     * A value type compared by isGranted alone, whose hashCode follows Boolean.hashCode (1231 for
     * true, 1237 for false).
     */
    public static final class PushPayloadEvent implements PushRequestEvent {
        public final boolean isGranted;

        public PushPayloadEvent(boolean z) {
            this.isGranted = z;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PushPayloadEvent)) {
                return false;
            }
            return this.isGranted == ((PushPayloadEvent) obj).isGranted;
        }

        @Override
        public final int hashCode() {
            boolean z = this.isGranted;
            if (z) {
                return 1231;
            }
            return 1237;
        }

        @Override
        @NotNull
        public final String toString() {
            // A denied result prints as Response(isGranted=false).
            return "Response(isGranted=" + this.isGranted + ")";
        }
    }
}
