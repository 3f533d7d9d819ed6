/*
 * Reacts to rating bar changes by running the widget's rating-change action. On each change it
 * logs the rating and takes the first RatingChangeAction from the widget's actions. It maps the
 * rating to an icon of the custom rating component. That icon's description goes into the action's
 * nested actions and the bar's content description. The action then runs through ActionHandler on
 * the current activity. A missing action, icon or activity stops the flow with a log entry, and
 * any throwable is caught and logged.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.widget.RatingBar
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.engine.updateDescription
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import inapp.action.RatingChangeAction
import inapp.component.CustomRatingComponent
import inapp.model.Widget

/**
 * Handles the changes on the rating widget.
 *
 */

internal class RatingChangeListener(
    private val ratingWidget: RatingWidget,
    private val widget: Widget,
    private val ratingBar: MoECustomRatingBar
) : RatingBar.OnRatingBarChangeListener {

    /**
     * Handles the user interaction on rating bar.
     *
     * @param ratingBar which has the changes done.
     * @param rating changes done on the rating bar.
     * @param fromUser true if the user has changed the rating, false otherwise.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        try {
            ratingWidget.widgetBuilderMeta.sdkInstance.logger.log(
                message = RatingWidget.RatingChangedLog(ratingWidget, rating)
            )

            // Only the first RatingChangeAction is used. A null actions list also yields null,
            // which ends the handler early.
            val ratingChangeAction = widget.actions?.filterIsInstance<RatingChangeAction>()?.firstOrNull()

            if (ratingChangeAction == null) {
                ratingWidget.widgetBuilderMeta.sdkInstance.logger.log(
                    message = RatingWidget.RatingChangeActionNullLog(ratingWidget)
                )
                return
            }

            // This is an unchecked cast. A component of another type throws ClassCastException,
            // which the catch below logs.
            val component = widget.component as CustomRatingComponent
            // toInt truncates toward zero, so a rating of 3.5 looks up icon 3 and a rating of 0.0
            // looks up icon 0.
            val ratingValue = rating.toInt()

            val ratingIcon = component.ratingIcons[ratingValue]

            if (ratingIcon == null) {
                ratingWidget.widgetBuilderMeta.sdkInstance.logger.log(
                    1,
                    message = RatingWidget.RatingIconNotFoundLog(ratingWidget, rating)
                )
                return
            }
            // The description is pushed into the action's nested actions before they execute, so
            // they carry the chosen icon's text.
            updateDescription(ratingIcon.description, ratingChangeAction.actions)
            this.ratingBar.contentDescription = ratingIcon.accessibilityData?.contentDescription

            // Without an activity the action is skipped, but the description and content
            // description updates above stay applied.
            val activity = InAppModuleManager.currentActivity()
            if (activity == null) {
                ratingWidget.widgetBuilderMeta.sdkInstance.logger.log(
                    message = RatingWidget.ActivityNullLog(ratingWidget)
                )
                return
            }
            ActionHandler(activity, ratingWidget.widgetBuilderMeta.sdkInstance).execute(
                ratingWidget.inAppView,
                ratingChangeAction,
                ratingWidget.widgetBuilderMeta.campaignContext
            )
        } catch (throwable: Throwable) {
            // Logged at level 1 with the throwable, so a failing rating change never propagates to
            // the RatingBar.
            ratingWidget.widgetBuilderMeta.sdkInstance.logger.log(
                1,
                throwable,
                message = RatingWidget.ListenerPrefixLog(ratingWidget)
            )
        }
    }
}
