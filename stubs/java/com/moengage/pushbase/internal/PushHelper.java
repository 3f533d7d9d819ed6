// Stand-in for the engagement SDK's (MoEngage) push module helper, which no registry serves.
package com.moengage.pushbase.internal;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

public final class PushHelper {

    /** The shared instance, created by the first caller. */
    public static volatile PushHelper a;

    /** The shared instance, created on first use. */
    public static PushHelper getInstance() {
        if (a == null) {
            synchronized (PushHelper.class) {
                if (a == null) a = new PushHelper();
            }
        }
        return a;
    }

    public static final String DEFAULT_CHANNEL_ID = "moe_default_channel";

    /** Sets up push: the default notification channel exists afterwards. */
    public void g(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (manager.getNotificationChannelCompat(DEFAULT_CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannelCompat.Builder(
                    DEFAULT_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("General").build());
        }
    }
}
