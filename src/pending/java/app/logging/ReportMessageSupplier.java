/*
 * Lazily returns one fixed log message, or Unit for a few types, picked by the final integer type
 * given at construction, and is passed wherever a Kotlin Function0 message supplier is expected.
 * Several branches first read a static field of another class, which initialises that class,
 * before returning their string. LogMessageSupplier builds instances of types 16 and 18 to
 * describe failed reflective module loads.
 */
package app.logging;

import app.sdk.ComplianceHelper;
import app.sdk.SdkInstanceRegistry;

import campaigns.CampaignsCoreManager;

import cardsui.CardUIManager;

import com.moengage.core.internal.push.PushManager;
import com.moengage.core.internal.storage.encrypted.EncryptedStorageHandler;
import com.moengage.pushbase.internal.fragments.DatePickerFragment;

import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import report.sync.ReportsManager;

import storage.EncryptedStorageManager;

import support.LazyValue;

/**
 * Supplies core log messages selected by type.
 */
public final class ReportMessageSupplier implements Function0 {
    /**
     * Chooses the branch in invoke; values 0 to 28 each have a case, and every other int,
     * negatives included, reaches the default shutdown message.
     */
    public final int type;

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    // Reading this non-constant static field triggers RemoteLogManager class
                    // initialisation before the string is returned, as with the other field reads
                    // below.
                    RemoteLogManager manager = RemoteLogManager.INSTANCE;
                    return "Core__RemoteLogManager addRemoteAdaptersIfRequired() : initialising global remote logging";
                }
            case 1:
                return DatePickerFragment.e();
            case 2:
                {
                    PushManager manager = PushManager.a;
                    return "Core_PushManager loadFcmHandler() : FCM module not found";
                }
            case 3:
                return "saveSyncedCrashData(): ";
            case 4:
                return "Core_MoEAnalyticsHelper setUserAttributeISODate() : ";
            case 5:
                // Types 5, 10 and 11 return Unit rather than a string.
                return Unit.INSTANCE;
            case 6:
                return "Core_ComplianceHelper enableSdk(): isAsyncOperation: false";
            case 7:
                return "Unique Id cannot be empty. Not Accepted";
            case 8:
                {
                    // The lock value is read only for class initialisation of SdkInstanceRegistry;
                    // nothing synchronises on it here.
                    Object lock = SdkInstanceRegistry.lock;
                    return "Core_SdkInstanceManager addInstanceIfPossible() Ignoring instance max limit reached.";
                }
            case 9:
                return "Core_AdIdHelper getAdvertisementInfo() : ";
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return "Core_AnalyticsParser trafficSourceToJson() : ";
            case 13:
                return "Core_StorageUtils deleteEncryptedDatabase(): deleting encrypted storage";
            case 14:
                return "Core_StorageUtils clearEncryptedSharedPreferences(): ";
            case 15:
                return "Core_DatabaseUtils isFieldExists() : No info found for table.";
            case 16:
                {
                    // LogMessageSupplier type 13 logs this when creating the CampaignsCore handler
                    // fails.
                    LazyValue lazyHandler = CampaignsCoreManager.lazyHandler;
                    return "Core_CampaignsCoreManager loadHandler() : CampaignsCore module not found";
                }
            case 17:
                {
                    // As with the other loadHandler messages, the static read initialises
                    // EncryptedStorageManager first.
                    EncryptedStorageHandler handler = EncryptedStorageManager.handler;
                    return "Core_EncryptedStorageManager loadHandler() : Encrypted Storage module not found.";
                }
            case 18:
                {
                    LazyValue lazyHandler = CardUIManager.lazyHandler;
                    // LogMessageSupplier type 15 logs this when the card UI handler cannot be
                    // created by name.
                    return "Core_CardUIManager loadHandler() : CardsUI module not found";
                }
            case 19:
                return "Core_DataUtils writeDataPointToStorage(): isStorageAndAPICallEnabled: false";
            case 20:
                return "Core_Utils postOnMainThread() : ";
            case 21:
                return "Core_Utils getAppVersionMeta() : ";
            case 22:
                return "Core_Utils getNetworkType() : ";
            case 23:
                return "Core_Utils isGif() : ";
            case 24:
                return "Core_Mapper fromJson() : ";
            case 25:
                {
                    // Types 25 to 28 and the default all read ReportsManager.scheduler first, so
                    // the ReportsManager class is initialised whichever of these messages is
                    // requested.
                    ScheduledExecutorService scheduler = ReportsManager.scheduler;
                    return "Core_ReportsManager batchAndSyncData() : ";
                }
            case 26:
                {
                    ScheduledExecutorService scheduler = ReportsManager.scheduler;
                    return "Core_ReportsManager backgroundSync() : Background Sync Job Completed";
                }
            case 27:
                {
                    ScheduledExecutorService scheduler = ReportsManager.scheduler;
                    return "Core_ReportsManager syncDataForAllInstances() : ";
                }
            case 28:
                {
                    ScheduledExecutorService scheduler = ReportsManager.scheduler;
                    return "Core_ReportsManager batchData() : ";
                }
            default:
                {
                    ScheduledExecutorService scheduler = ReportsManager.scheduler;
                    return "Core_ReportsManager shutDownPeriodicFlush() : Shutting down scheduler.";
                }
        }
    }

    /**
     * No range check is done; an out-of-range type only selects the default branch in invoke.
     */
    public ReportMessageSupplier(int i) {
        type = i;
    }

    /**
     * The ComplianceHelper is ignored; it only fixes type 6, the enableSdk message with
     * isAsyncOperation false.
     */
    public ReportMessageSupplier(ComplianceHelper complianceHelper) {
        type = 6;
    }
}
