package com.solvofen.lumiapp.common.ui.timeline.models

/** Where a node sits in a timeline: the line runs on below every node but the last. */
enum class TimelineNodePosition {
    FIRST, MIDDLE, LAST
}
