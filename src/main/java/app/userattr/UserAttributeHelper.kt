/*
 * Turns user-attribute calls (alias, unique id, any name and value, ISO date strings) into an
 * Attribute whose type comes from ArrayUtils.getAttributeType, and hands it to the SDK instance's
 * event tracker as a named Job on that instance's task handler. Most entry points find the
 * instance by appId through SdkInstanceRegistry and return silently when none is registered.
 * setUserAttribute, setUserAttributeWithDefaultInstance and trackIsoDateAttribute all funnel
 * through trackAttribute. Throwables raised while getting the tracker or submitting the job are
 * logged, not rethrown.
 */
package app.userattr

import android.content.Context
import app.annotations.Serializable2
import app.config.Attribute
import app.config.SdkInstance
import app.core.ArrayUtils
import app.jobqueue.Job
import app.logging.Logger2
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry
import logmessages.IsoDateParser

object UserAttributeHelper {
    @Serializable2
    fun setAlias(context: Context, alias: String, appId: String) {
        // An unregistered appId returns here without logging, because there is no instance logger
        // to write to yet.
        val sdkInstance = SdkInstanceRegistry.getInstance(appId) ?: return
        val controller = SdkInstanceHelper.getCoordinator(sdkInstance)
        // The alias replaces the value of the unique id attribute
        val attribute = Attribute("USER_ATTRIBUTE_UNIQUE_ID", alias, ArrayUtils.getAttributeType(alias))
        try {
            val eventTracker = controller.eventTracker
            // The job captures context and attribute, and setUserAlias runs whenever the task
            // handler executes it.
            eventTracker.sdkInstance.taskHandler.execute(Job("SET_ALIAS", false) {
                eventTracker.setUserAlias(context, attribute)
            })
        } catch (th: Throwable) {
            controller.sdkInstance.logger.log(1, th, message = { "Core_UserAttributeHelper setAlias(): " })
        }
    }

    @Serializable2
    fun setUniqueId(context: Context, uniqueId: String, appId: String) {
        val sdkInstance = SdkInstanceRegistry.getInstance(appId) ?: return
        val controller = SdkInstanceHelper.getCoordinator(sdkInstance)
        // This uses the same attribute name as setAlias, so both calls write
        // USER_ATTRIBUTE_UNIQUE_ID and differ only in the job tag and the tracker method called.
        val attribute = Attribute("USER_ATTRIBUTE_UNIQUE_ID", uniqueId, ArrayUtils.getAttributeType(uniqueId))
        try {
            val eventTracker = controller.eventTracker
            eventTracker.sdkInstance.taskHandler.execute(Job("SET_UNIQUE_ID", false) {
                eventTracker.setUserUniqueId(context, attribute)
            })
        } catch (th: Throwable) {
            controller.sdkInstance.logger.log(1, th, message = { "Core_UserAttributeHelper setUniqueId(): " })
        }
    }

    /**
     * The caller supplies the instance, so there is no registry lookup here; the setters below
     * resolve the instance first and then delegate.
     */
    fun trackAttribute(context: Context, attribute: Attribute, sdkInstance: SdkInstance) {
        val controller = SdkInstanceHelper.getCoordinator(sdkInstance)
        try {
            val eventTracker = controller.eventTracker
            eventTracker.sdkInstance.taskHandler.execute(Job("TRACK_ATTRIBUTE", false) {
                eventTracker.trackUserAttribute(context, attribute)
            })
        } catch (th: Throwable) {
            controller.sdkInstance.logger.log(1, th, message = { "Core_UserAttributeHelper trackAttribute(): " })
        }
    }

    fun setUserAttribute(context: Context, name: String, value: Any, appId: String) {
        val sdkInstance = SdkInstanceRegistry.getInstance(appId) ?: return
        // The type is derived from the runtime value, so the parsed output passed in from
        // trackIsoDateAttribute is classified by this same call.
        trackAttribute(context, Attribute(name, value, ArrayUtils.getAttributeType(value)), sdkInstance)
    }

    fun setUserAttributeWithDefaultInstance(context: Context, attributeName: String, attributeValue: String) {
        // With no default instance registered, the call is dropped silently.
        val defaultInstance = SdkInstanceRegistry.defaultInstance ?: return
        // trackAttribute already catches its own failures, so this catch mainly covers building
        // the Attribute and working out its type.
        try {
            trackAttribute(
                context,
                Attribute(attributeName, attributeValue, ArrayUtils.getAttributeType(attributeValue)),
                defaultInstance
            )
        } catch (th: Throwable) {
            defaultInstance.logger.log(1, th, message = { "Core_UserAttributeHelper setUserAttribute(): " })
        }
    }

    fun trackIsoDateAttribute(context: Context, attributeName: String, attributeValue: String, appId: String) {
        try {
            // Empty or whitespace-only values are dropped before any parsing.
            if (attributeValue.isBlank()) {
                return
            }
            // Only values that parse as an ISO date are tracked
            try {
                if (attributeValue.isBlank()) {
                    return
                }
                // The result is discarded: this call only validates, and a throw ends the method
                // after the log below.
                IsoDateParser.parse(attributeValue)
            } catch (th: Throwable) {
                Logger2.print(message = { "isIsoDate(): $attributeValue is not a valid ISO date." })
                return
            }
            // The value is parsed again, so the attribute carries the parser's output rather than
            // the original string.
            setUserAttribute(context, attributeName, IsoDateParser.parse(attributeValue), appId)
        } catch (th2: Throwable) {
            // This logs through Logger2 because no instance logger has been resolved in this
            // method.
            Logger2.print(1, th2, message = { "Core_UserAttributeHelper trackIsoDateAttribute(): " })
        }
    }
}
