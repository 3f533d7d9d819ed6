/*
 * Lazily produces a log text or performs a small action, chosen by id, using a stored receiver and
 * argument whose expected types differ per id. Message cases build a string from the argument and
 * sometimes the receiver's fields; action cases call into the receiver and return Unit. Ids
 * outside 0 to 20 fall to the default case, and pairing an id with objects of the wrong types
 * fails with ClassCastException only when invoked.
 */
package remoteconfig2;

import app.logging.Logger2;

import app.storage.ConfigContainer;

import app.sdk.SdkInstanceHelper;
import app.sdk.SdkStatusHandler;

import android.app.Activity;
import android.content.Context;

import com.moengage.core.internal.model.storage.SharedPrefState;
import com.moengage.core.model.environment.MoEngageEnvironment;
import com.solvofen.lumiapp.common.utils.PreferenceChangeListener;
import com.solvofen.lumiapp.common.utils.PreferenceProperty;
import com.solvofen.lumiapp.data.models.Promo;
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramInputState;
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.PaymentLoyaltyViewModel;
import com.solvofen.lumiapp.home.listing.ui.EmptyStateCondition;
import com.solvofen.lumiapp.home.profile.delete.AccountDeletionReason;
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountViewModel;

import storage.encrypted.ImageFileSaver;
import storage.encrypted.StorageMigrator;

import buildflags.BuildFlags;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import report.sync.BatchHelper;
import report.sync.ReportSyncHandler;

import batch.BatchEntity;

import core.user.ModuleConfig;
import core.user.ModuleState;

import spotlight.SpotlightWindow;

import datastore.DataStore;

import lifecycle.ActivityLifecycleHandler;
import lifecycle.ActivityLifecycleObserver;
import lifecycle.GlobalActivityLifecycleObserver;

import app.core.DataTrackingHandler;

import device.DeviceAddHandler;

import devicerequest.PendingDeviceRequest;

import modulemeta.IntegratedModuleMeta;

import sdkinstance.SdkInstanceHolder;
import sdkinstance.SdkInstanceLogSupplier;

import core.rest.AuthorityHandler;

public final class LogMessageSupplier implements Function0 {
    /**
     * Selects the case in invoke; the constructor does not check it against the cases.
     */
    public final int id;
    /**
     * Cast per case to the owner whose fields or methods that case uses.
     */
    public final Object receiver;
    public final Object argument;

    public LogMessageSupplier(int i, Object obj, Object obj2) {
        this.id = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both fields are read once into locals; each case casts them to its own types.
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (this.id) {
            // The handler is dereferenced but only the argument, cast to String, appears in the
            // text.
            case 0:
                ((RemoteConfigHandler) obj2).getClass();
                return "Core_RemoteConfigHandler loadConfig() : Stored Config: " + ((String) obj);
            case 1:
                // Unlike most cases, the prefix here comes from the container's tag field rather
                // than fixed text.
                return ((ConfigContainer) obj2).tag + " getAttributeByName() : Attribute name: " + ((String) obj);
            case 2:
                ((AuthorityHandler) obj2).getClass();
                return "Core_AuthorityHandler markAuthorityBlocked(): " + ((String) obj);
            case 3:
                // Resolves the SDK instance holder for the receiver context and the argument's
                // identifier, logs through its logger with a lazy SdkInstanceLogSupplier, and runs
                // the holder on its own context only when BuildFlags.enabled is true.
                LinkedHashMap instances = SdkInstanceHelper.instances;
                SdkStatusHandler sdkStatusHandler = (SdkStatusHandler) obj;
                SdkInstanceHolder holder = SdkInstanceHelper.getInstance((Context) obj2, sdkStatusHandler.identifier);
                Logger2.log(holder.sdkInstance.logger, 0, null, null, new SdkInstanceLogSupplier(holder, 2), 7);
                if (BuildFlags.enabled) {
                    holder.run(holder.context, null);
                }
                return Unit.a;
            // Removes the argument listener from the receiver property's shared preferences and
            // returns Unit.
            case 4:
                ((PreferenceProperty) obj2).preferences.unregisterOnSharedPreferenceChangeListener((PreferenceChangeListener) obj);
                return Unit.a;
            case 5:
                // Writes a copy of the given input state into the view model's state holder
                // through j, passing null as its first argument.
                PaymentLoyaltyViewModel paymentLoyaltyViewModel = (PaymentLoyaltyViewModel) obj2;
                LoyaltyProgramInputState loyaltyProgramInputState = (LoyaltyProgramInputState) obj;
                paymentLoyaltyViewModel.state.j(null, LoyaltyProgramInputState.copy(loyaltyProgramInputState, false, true, 3));
                return Unit.a;
            // Cases 6 and 7 only hand the argument to the receiver callback.
            case 6:
                ((Function1) obj2).invoke((EmptyStateCondition) obj);
                return Unit.a;
            case 7:
                ((Function1) obj2).invoke((Promo) obj);
                return Unit.a;
            // Passes the chosen reason to the view model's selectReason.
            case 8:
                ((DeleteAccountViewModel) obj2).selectReason((AccountDeletionReason) obj);
                return Unit.a;
            case 9:
                ((StorageMigrator) obj2).getClass();
                return "Core_EncryptionHandler onStorageEncryptionDisabled() : Storage Encryption is disabled, will clear the shared pref: " + ((SharedPrefState) obj);
            case 10:
                ImageFileSaver imageFileSaver = (ImageFileSaver) obj2;
                // The prefix comes from the saver's tag field, so it varies per instance.
                return imageFileSaver.tag + " createBaseFolderIfRequired() : Creating base folder " + ((String) obj);
            case 11:
                ((DataTrackingHandler) obj2).getClass();
                return "Core_DataTrackingHandler trackWhitelistedEventIfRequired() : Cannot track event " + ((String) obj) + ", not whitelisted.";
            case 12:
                ((DeviceAddHandler) obj2).getClass();
                return "Core_DeviceAddHandler processPendingRequestIfRequired() : " + ((PendingDeviceRequest) obj);
            // Reads the last synced version and the current version from the meta; a null current
            // would throw here.
            case 13:
                ((BatchHelper) obj2).getClass();
                IntegratedModuleMeta integratedModuleMeta = (IntegratedModuleMeta) obj;
                return "Core_BatchHelper getIntegratedModuleMeta() : lastIntegratedModulesSyncVersion = " + integratedModuleMeta.lastIntegratedModulesSyncVersion + ", currentVersion =  " + integratedModuleMeta.current.version;
            case 14:
                ((ReportSyncHandler) obj2).getClass();
                // Reports the batch's retry count and reasons as they are at invocation time,
                // since the text is built lazily.
                BatchEntity batchEntity = (BatchEntity) obj;
                return "Core_ReportsHandler onSyncDataFail() : updating retry count and retry reason for the batch, retry count: " + batchEntity.retryCount + ", reasons: " + batchEntity.retryReasons;
            case 15:
                ((ModuleState) obj2).getClass();
                return "Core_UserAttributeHandler processUserUniqueId(): New User is identified with Id: " + ((String) obj);
            case 16:
                ((ModuleConfig) obj2).getClass();
                return "Core_UserIdentityHandler updateIdentifier() : Merged identifiers: " + ((Map) obj);
            // The window is disposed before the argument callback is invoked; if dispose throws,
            // the callback does not run.
            case 17:
                ((SpotlightWindow) obj2).dispose();
                ((Function0) obj).invoke();
                return Unit.a;
            case 18:
                DataStore dataStore = (DataStore) obj2;
                dataStore.getClass();
                return "Core_EnvironmentHandler setupEnvironment() : Saved Environment: " + ((MoEngageEnvironment) obj);
            // Cases 19 and 21 log the activity's simple class name, while case 20 logs its fully
            // qualified name.
            case 19:
                ((ActivityLifecycleObserver) obj2).getClass();
                return "Core_ActivityLifeCycleObserver onActivityResumed() : ".concat(((Activity) obj).getClass().getSimpleName());
            case 20:
                ((ActivityLifecycleHandler) obj2).getClass();
                return "Core_ActivityLifecycleHandler onStart() :  Activity Start: ".concat(((Activity) obj).getClass().getName());
            // Reached by id 21 and by any id not listed above, including negative ones.
            default:
                ((GlobalActivityLifecycleObserver) obj2).getClass();
                return "Core_GlobalActivityLifecycleObserver onActivityCreated(): ".concat(((Activity) obj).getClass().getSimpleName());
        }
    }
}
