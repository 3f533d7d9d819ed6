// Stand-in for the engagement SDK's (MoEngage) public push helper, which no registry serves: the
// members the app's tracker calls, under the names it calls them.
package com.moengage.pushbase;

import android.content.Context;

import com.moengage.pushbase.internal.PushHelper;

import app.config.SdkInstance;
import app.jobqueue.Job;
import app.sdk.SdkInstanceHelper;
import app.sdk.SdkInstanceRegistry;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import java.util.Collections;

public final class MoEPushHelper {

    /** The shared instance, created by the first caller. */
    public static volatile MoEPushHelper a;

    /** Gives the shared instance. */
    public static final class a_2 {
        public static MoEPushHelper a() {
            MoEPushHelper helper = MoEPushHelper.a;
            if (helper == null) {
                synchronized (MoEPushHelper.class) {
                    if (MoEPushHelper.a == null) MoEPushHelper.a = new MoEPushHelper();
                    helper = MoEPushHelper.a;
                }
            }
            return helper;
        }
    }

    /**
     * The user's answer to the notification permission: tracked as an event on the default
     * instance, and on a grant the notification channel is set up.
     */
    public void d(Context context, boolean isGranted) {
        SdkInstance sdkInstance = SdkInstanceRegistry.getDefaultInstance();
        if (isGranted) PushHelper.getInstance().g(context);
        if (sdkInstance == null) return;
        JsonObject attributes = new JsonObject(Collections.singletonMap("isGranted", JsonElementKt.JsonPrimitive(isGranted)));
        sdkInstance.getTaskHandler().execute(new Job("PUSH_PERMISSION_RESPONSE", false, () ->
                SdkInstanceHelper.getCoreRepository(context, sdkInstance).trackEvent("MOE_PUSH_PERMISSION_STATE", attributes)));
    }

    /** Registers for push once notifications are allowed: the channel is set up. */
    public static void e(Context context) {
        PushHelper.getInstance().g(context);
    }
}
