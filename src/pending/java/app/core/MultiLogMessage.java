package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import serial.ViewModelInitializer;
import serial.SerialDescriptorHelper;
import serial.ChoiceItems;

import descriptors.SerialDescriptorImpl;

import config.InitConfig;

import security.AesCipher;

/**
 * Target is cast only by cases 2, 4 and 7 and must match the type each expects; the other kinds
 * ignore it.
 */
public final class MultiLogMessage implements Function0 {
    public final int kind;
    public final Object target;

    public MultiLogMessage(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The kind selects which message or value this lazy supplier produces.
        switch (this.kind) {
            case 0:
                return "Core_PropertiesBuilder putAttrLocation() ";
            case 1:
                return "Core_ScreenNameTrackingHelper trackScreenNames() : Tracking Screen Names ";
            case 2: {
                SerialDescriptorImpl descriptor = (SerialDescriptorImpl) this.target;
                return SerialDescriptorHelper.describe(descriptor, descriptor.children);
            }
            case 3:
                return "Core_DeviceAttributeHandler trackDeviceAttribute() : ";
            case 4: {
                ChoiceItems items = (ChoiceItems) this.target;
                // A non-null choices list yields a copy of the choices themselves; a
                // null one passes null on.
                return ViewModelInitializer.fromList(items.choices != null ? new ArrayList<>(items.choices) : null);
            }
            case 5:
                return "Core_SyncHandler instantAppCloseDataSync() : syncing data instantly, scheduling app close sync not required";
            case 6:
                return "Core_EnvironmentHandler setupEnvironment() : ";
            case 7: {
                // Passes when the flag is off, or when it is on and the shared instance is set.
                boolean enabled = ((InitConfig) this.target).networkEncryption.config.isEnabled;
                // Returns a Boolean, not a String like most cases, so callers must not assume
                // text.
                return !enabled || enabled && AesCipher.instance != null;
            }
            case 8:
                return "Core_ActivityLifeCycleObserver onActivityStopped() : ";
            case 9:
                return "Core_ActivityLifecycleHandler onResume() : ";
            // Kinds 10 and above, and negative kinds, all land here.
            default:
                return "Core_GlobalApplicationLifecycleHandler onCreate() : ";
        }
    }
}
