/*
 * A singleton supplying the startNewSession() log prefix, which, unlike the controller prefixes,
 * has no class name.
 */
package com.moengage.inapp.internal

internal object StartNewSessionLog : Function0<String> {
    override fun invoke(): String {
        return "startNewSession() : "
    }
}
