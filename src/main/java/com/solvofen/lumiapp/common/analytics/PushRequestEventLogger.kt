/*
 * Logs a PushRequestEvent's string form through ErrorLogger, after a fixed label.
 */
package com.solvofen.lumiapp.common.analytics

import logging.ErrorLogger

object PushRequestEventLogger {
    fun log(event: PushRequestEvent) {
        ErrorLogger.log("PushRequestEvent Reported: \n $event")
    }
}
