/*
 * Lists six static image kinds, MUTE through MAXIMIZE, with no attached data.
 */
package com.moengage.inapp.internal.model.enums

internal enum class InAppStaticImageType {
    MUTE,
    UNMUTE,
    PLAY,
    PAUSE,
    MINIMIZE,
    MAXIMIZE
}
