/*
 * Acts as a lazy supplier that casts a captured object to the type its id expects and returns a
 * log line, or a Boolean for id 7. The cast in each branch works as a type check: a wrong target
 * for an id raises ClassCastException when invoke() runs, not at construction. Any throwable,
 * including the checked JSON error from toString(4), is rethrown unchanged through sneakyThrow.
 */
package logsupport;

import app.runtime.SharedHelpers;

import com.moengage.core.internal.data.reports.work.DataSyncWorker;
import com.moengage.core.model.IntegrationPartner;

import kotlin.jvm.functions.Function0;

import logmessages.ArrayChecker;

import events.EventHandler;

import reports.BatchUpdater;

import org.json.JSONObject;

import crash.CrashSyncHandler;

import environment.EnvironmentHandler;

import app.config.InitConfig;

import lifecycle.ActivityLifecycleHandler;
import lifecycle.ApplicationLifecycleObserver;
import lifecycle.GlobalApplicationLifecycleHandler;

public final class LogSupplier implements Function0 {
    public final int id;
    /**
     * Its required runtime type depends on id, for example JSONObject for 1, DataSyncWorker for 4
     * and InitConfig for 7.
     */
    public final Object target;

    public LogSupplier(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.id) {
                case 0:
                    ((DeviceAttributeHandler) this.target).getClass();
                    return "Core_DeviceAttributeHandler trackDeviceAttribute() : Device attribute already sent once will not be sent again.";
                case 1:
                    // toString(4) pretty-prints the JSON with a four-space indent after a newline;
                    // a null target throws NullPointerException here.
                    return "InApp_9.1.0_Parser \n " + ((JSONObject) this.target).toString(4);
                case 2:
                    ((EventHandler) this.target).getClass();
                    return "Core_EventHandler shouldTrackEvent(): data tracking opted-out";
                case 3:
                    ((BatchUpdater) this.target).getClass();
                    return "Core_BatchUpdater updateBatchIfRequired() : Updating batch.";
                case 4:
                    StringBuilder sb = new StringBuilder();
                    DataSyncWorker dataSyncWorker = (DataSyncWorker) this.target;
                    // Puts the worker's field d before the message text.
                    return SharedHelpers.appendTwoStrings(sb, dataSyncWorker.d, " doWork() : Scheduling background sync if required.");
                case 5:
                    ((CrashSyncHandler) this.target).getClass();
                    return "Core_CrashSyncHandler syncPendingCrashLogs(): failed to sync log";
                case 6:
                    ((EnvironmentHandler) this.target).getClass();
                    return "Core_EnvironmentHandler setupEnvironment() : Environment switched, clearing data.";
                case 7:
                    IntegrationPartner integrationPartner = ((InitConfig) this.target).integrationPartner;
                    IntegrationPartner integrationPartner2 = IntegrationPartner.M_PARTICLE;
                    // Returns true for any partner other than M_PARTICLE, including a null partner
                    // since null != M_PARTICLE; for M_PARTICLE the result is whatever
                    // ArrayChecker.check returns for the one-element array naming the kit class.
                    return integrationPartner != integrationPartner2 || integrationPartner == integrationPartner2 && new ArrayChecker().check(new String[]{"com.moengage.mparticle.kits.MoEngageKit"});
                case 8:
                    ((ActivityLifecycleHandler) this.target).getClass();
                    return "Core_ActivityLifecycleHandler processActivityStart() : ";
                case 9:
                    ((ApplicationLifecycleObserver) this.target).getClass();
                    return "Core_ApplicationLifecycleObserver onCreate() : ";
                default:
                    ((GlobalApplicationLifecycleHandler) this.target).getClass();
                    return "Core_GlobalApplicationLifecycleHandler onDestroy() : ";
            }
        } catch (Throwable th) {
            // T is inferred as RuntimeException here, so the original throwable propagates without
            // wrapping; the throw keyword only satisfies Java's flow rules, because the call never
            // returns normally.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as the JSON formatting one) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so no check happens and th is thrown exactly as
        // received.
        throw (T) th;
    }
}
