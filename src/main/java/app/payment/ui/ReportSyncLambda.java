/*
 * A no-argument function with two behaviours, fixed by the constructor used. Built from two
 * Function0 values and a flag, invoke runs exactly one of them and returns Unit. Built from a
 * ReportSyncHandler and a ReportSyncTriggerPoint, invoke returns a text line naming the trigger
 * point and the flag.
 */
package app.payment.ui;

import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import report.sync.ReportSyncHandler;

public final class ReportSyncLambda implements Function0 {

    /**
     * Set to 0 by the Function0 constructor and to 1 by the handler constructor, so the casts of
     * target and triggerPoint in invoke match the stored types.
     */
    public final int caseIndex;
    public final boolean shouldAuthenticateRequest;
    public final Object target;
    public final Object triggerPoint;

    public ReportSyncLambda(Function0 target, Function0 triggerPoint, boolean shouldAuthenticateRequest) {
        this.caseIndex = 0;
        this.shouldAuthenticateRequest = shouldAuthenticateRequest;
        this.target = target;
        this.triggerPoint = triggerPoint;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                if (shouldAuthenticateRequest) {
                    ((Function0) this.target).invoke();
                } else {
                    ((Function0) this.triggerPoint).invoke();
                }
                return Unit.INSTANCE;
            default:
                ReportSyncHandler reportSyncHandler = (ReportSyncHandler) this.target;
                // Throws NullPointerException when no handler was given, before the message is
                // built.
                reportSyncHandler.getClass();
                return "Core_ReportsHandler syncData() : triggerPoint: " + ((ReportSyncTriggerPoint) this.triggerPoint) + ", shouldAuthenticateRequest: " + shouldAuthenticateRequest;
        }
    }

    public ReportSyncLambda(ReportSyncHandler reportSyncHandler, ReportSyncTriggerPoint reportSyncTriggerPoint, boolean shouldAuthenticateRequest) {
        this.caseIndex = 1;
        this.target = reportSyncHandler;
        this.triggerPoint = reportSyncTriggerPoint;
        this.shouldAuthenticateRequest = shouldAuthenticateRequest;
    }
}
