/*
 * Logs an event through ErrorLogger, labelled with a literal dollar sign and the tracker's simple
 * class name.
 */
package com.solvofen.lumiapp.common.analytics

import logging.ErrorLogger

object EventLogger {
    fun log(tracker: Tracker<*>, event: Any?) {
        ErrorLogger.log("EventReported${"$"}${tracker::class.java.simpleName}: \n $event")
    }
}
