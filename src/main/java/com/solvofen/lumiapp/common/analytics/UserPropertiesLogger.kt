/*
 * Logs a UserProperties value's string form through ErrorLogger, after a fixed label.
 */
package com.solvofen.lumiapp.common.analytics

import logging.ErrorLogger

object UserPropertiesLogger {
    fun log(event: UserProperties) {
        ErrorLogger.log("UserPropertiesReported: \n $event")
    }
}
