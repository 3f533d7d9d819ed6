/*
 * Logs an AuthAttributeEvent's string form through ErrorLogger, on a line after a fixed label.
 */
package com.solvofen.lumiapp.common.analytics

import logging.ErrorLogger

object AuthAttributeEventLogger {
    fun log(event: AuthAttributeEvent) {
        ErrorLogger.log("AuthAttributeEvent Reported: \n $event")
    }
}
