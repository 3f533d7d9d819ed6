package com.solvofen.lumiapp.common.ui.timeline.models

/**
 * The two ends of a timeline and every node between them.
 */
enum class TimelineNodePosition { FIRST, MIDDLE, LAST }
