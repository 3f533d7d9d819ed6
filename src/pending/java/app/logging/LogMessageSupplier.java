/*
 * Lazily produces one of many fixed log messages, or another value, chosen by an integer type
 * fixed at construction, and is handed to code expecting a Kotlin Function0. The message is built
 * only when invoke runs. Most types return a constant string, and some first read a static field
 * of another class. Types 13, 15 and 27 instead try to create an optional handler reflectively,
 * and on failure log through Logger with a ReportMessageSupplier or MessageSupplier.
 */
package app.logging;

import app.config.SdkInstance;

import callbacks.AppBackgroundListener;

import campaigns.CampaignsCoreHandler;

import cards.CardHandler;
import cards.CardManager;

import cardsui.CardUIHandler;

import com.moengage.campaigns.core.internal.CampaignsCoreHandlerImpl;
import com.moengage.core.internal.push.PushManager;
import com.moengage.pushbase.internal.fragments.LaterDialogFragment;
import com.solvofen.lumiapp.login.LoginResult;

import common.InstanceHolder;
import common.MessageSupplier;
import common.SharedValues;

import debugger.SdkDebuggerManager;

import defaults.DefaultValues;

import inapp.InAppHandler;
import inapp.InAppManager;

import inboxui.InboxUIHandler;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lifecycle.LifecycleManager;

import report.sync.ReportsManager;

import support.LazyValue;

import triggers.TriggerEvaluatorManager;

/**
 * Supplies core log messages, and for some types loads an optional module handler.
 */
public final class LogMessageSupplier implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 27, negatives included, falls to the
     * default background message.
     */
    public final int type;

    @Override
    public final Object invoke() {
        // Stays null unless a reflective load in case 13, 15 or 27 yields an object of the
        // expected interface, so a missing module returns null instead of throwing.
        Object instance = null;
        switch (type) {
            case 0:
                {
                    // Reading a non-constant static field makes the JVM initialise that class
                    // before the string is returned; the same holds for every branch that reads a
                    // field and then ignores it.
                    InstanceHolder holder = LogUtil.instance;
                    return "Core__LogUtil getSerializedEncodedData():";
                }
            case 1:
                {
                    RemoteLogManager manager = RemoteLogManager.INSTANCE;
                    return "Core__RemoteLogManager addRemoteAdaptersIfRequired() : ";
                }
            case 2:
                return LaterDialogFragment.c();
            case 3:
                {
                    PushManager manager = PushManager.a;
                    return "Core_PushManager loadBaseHandler() : PushBase module not found.";
                }
            case 4:
                return "Core_CouponCodeHandler showDialogIfRequired() : ";
            case 5:
                return "Core_SdkInstanceManager addInstanceIfPossible() Is incoming instance default? true";
            case 6:
                return "Core_AdIdHelper getAdvertisementInfo() : Google Play Services repairing.";
            case 7:
                // Types 7, 9, 10 and 11 all return Unit, for callers that need a Function0 with no
                // meaningful result.
                return Unit.INSTANCE;
            case 8:
                return DefaultValues.value;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                // Builds a new LoginResult on each call, so repeated invoke calls never share one
                // object.
                return new LoginResult(null);
            case 13:
                try {
                    // The class literal and newInstance sit inside the try, so an absent class or
                    // a failing constructor is caught below instead of propagating.
                    Object created = CampaignsCoreHandlerImpl.class.newInstance();
                    // An object of any other type is dropped, and null is returned.
                    if (created instanceof CampaignsCoreHandler) {
                        instance = (CampaignsCoreHandler) created;
                    }
                } catch (Throwable t) {
                    TrackedSet adapters = Logger.adapters;
                    // ReportMessageSupplier type 16 supplies the CampaignsCore module not found
                    // message for this failure.
                    Logger.Companion.print(3, null, null, new ReportMessageSupplier(16), 6);
                }
                return instance;
            case 14:
                {
                    CardHandler handler = CardManager.handler;
                    return "Core_CardManager loadHandler() : Card module not found.";
                }
            case 15:
                try {
                    // Loading by name lets this compile without the class present; when the class
                    // is absent at runtime, ClassNotFoundException lands in the catch.
                    Object created = Class.forName("com.moengage.cards.ui.internal.CardUIHandlerImpl").newInstance();
                    if (created instanceof CardUIHandler) {
                        instance = (CardUIHandler) created;
                    }
                } catch (Throwable t) {
                    TrackedSet adapters = Logger.adapters;
                    // ReportMessageSupplier type 18 gives the CardsUI module not found text.
                    Logger.Companion.print(3, null, null, new ReportMessageSupplier(18), 6);
                }
                return instance;
            case 16:
                {
                    LazyValue lazyHandler = TriggerEvaluatorManager.lazyHandler;
                    return "Core_TriggerEvaluatorManager loadHandler() : TriggerEvaluator module not integrated";
                }
            case 17:
                return "Core_DataUtils getDeviceId() : ";
            case 18:
                return "Core_ApiUtils jsonArrayToStringSet() : ";
            case 19:
                return "Core_Utils cancelPendingJobSchedulers() : ";
            case 20:
                return "Core_Mapper featureStatusToJson() : ";
            case 21:
                {
                    ScheduledExecutorService scheduler = ReportsManager.scheduler;
                    return "Core_ReportsManager syncDataAsync() : ";
                }
            case 22:
                {
                    ScheduledExecutorService scheduler = ReportsManager.scheduler;
                    return "Core_ReportsManager shutDownPeriodicFlush() : ";
                }
            case 23:
                {
                    ScheduledExecutorService scheduler = ReportsManager.scheduler;
                    return "Core_ReportsManager schedulePeriodicFlushIfRequired() : Will sync data.";
                }
            case 24:
                return SharedValues.value;
            case 25:
                {
                    LazyValue lazyHandler = SdkDebuggerManager.lazyHandler;
                    return "Core_SDKDebuggerManager loadHandler() : SDKDebugger module not found";
                }
            case 26:
                {
                    InAppHandler handler = InAppManager.handler;
                    return "Core_InAppManager loadInAppHandler() : InApp Module not present ";
                }
            case 27:
                try {
                    Object created = Class.forName("com.moengage.inbox.ui.internal.InboxUIHandlerImpl").newInstance();
                    if (created instanceof InboxUIHandler) {
                        instance = (InboxUIHandler) created;
                    }
                } catch (Throwable t) {
                    TrackedSet adapters = Logger.adapters;
                    // MessageSupplier(3) supplies the text here, unlike the other two loaders,
                    // which use ReportMessageSupplier.
                    Logger.Companion.print(3, null, null, new MessageSupplier(3), 6);
                }
                return instance;
            default:
                {
                    Set<AppBackgroundListener> listeners = LifecycleManager.backgroundListeners;
                    return "Core_LifecycleManager onAppBackground() : Application goes to background.";
                }
        }
    }

    /**
     * Any int is accepted without a range check; an unknown value only matters when invoke reaches
     * the default branch.
     */
    public LogMessageSupplier(int i) {
        this.type = i;
    }

    /**
     * Ignores the SdkInstance and fixes type 5, whose message states that the incoming instance is
     * default.
     */
    public LogMessageSupplier(SdkInstance sdkInstance) {
        this.type = 5;
    }
}
