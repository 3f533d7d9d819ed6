/*
 * Produces log text or a computed value on demand, chosen by kind when invoke() runs. Most kinds
 * return a fixed log prefix. The others read the target, so its runtime type must match the kind,
 * or the cast throws ClassCastException. The supplier keeps no state beyond its two final fields.
 */
package app.core;

import kotlin.collections.q_2;
import kotlin.jvm.functions.Function0;

import attribute.Attribute;

import app.config.CampaignState;

import config.InitConfig;

import json.JsonEncoder;

import security.AesCipher;

public final class ProcessLogMessage implements Function0 {
    public final int kind;
    public final Object target;

    public ProcessLogMessage(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The kind selects which message or value this lazy supplier produces.
        switch (this.kind) {
            case 0:
                return "Core_ScreenNameTrackingHelper getWhiteListedScreenNames(): Filtering Screen Names";
            case 1:
                // Kind 1 needs a CampaignState target, which it encodes to JSON with that class's
                // serializer and wraps as an Event attribute.
                return q_2.c(new Attribute("Event", JsonEncoder.encode(CampaignState.Companion.serializer(), (CampaignState) this.target)));
            case 2:
                return "Core_BatchUpdater updateBatchIfRequired() : Batch already updated.";
            case 3:
                return "Core_UserIdentityHandler onRemoteConfigUpdate() : No identifiers to update.";
            case 4:
                return "Core_TaskHandlerImpl execute() : ";
            case 5:
                return "Core_EnvironmentHandler setupEnvironment() : environment has not switched.";
            case 6: {
                // Passes when the flag is off, or when it is on and the shared instance is set.
                boolean enabled = ((InitConfig) this.target).storageEncryption.config.isEnabled;
                return !enabled || enabled && AesCipher.instance != null;
            }
            case 7:
                return "Core_ActivityLifeCycleObserver onActivityStarted() : ";
            case 8:
                return "Core_ApplicationLifecycleObserver onStop() : ";
            case 9:
                return "Core_GlobalApplicationLifecycleHandler onPause() : ";
            default:
                // Any other kind returns false only when the target is a NoClassDefFoundError;
                // null or any other object gives true.
                return !(this.target instanceof NoClassDefFoundError);
        }
    }
}
