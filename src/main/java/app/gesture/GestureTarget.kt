package app.gesture

/**
 * What a [GestureListener] reports its gestures for.
 */
interface GestureTarget
