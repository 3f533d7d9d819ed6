/*
 * Lazily returns a fixed LifecycleManager log text: kind 0 gives the addObserver prefix, and any
 * other value reports the executed app background task.
 */
package lifecycle;

import java.util.Set;

import app.module.SdkModuleListener;
import kotlin.jvm.functions.Function0;

public final class LifecycleManagerMessage implements Function0 {
    public final int kind;

    public LifecycleManagerMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Reading this static field triggers LifecycleManager's class initialization
                    // if it has not run yet.
                    Set<SdkModuleListener> observers = LifecycleManager.observers;
                    return "Core_LifecycleManager addObserver() : ";
                }
            default:
                {
                    Set<SdkModuleListener> observers = LifecycleManager.observers;
                    return "Core_LifecycleManager onAppBackground() : Executed App background task";
                }
        }
    }
}
