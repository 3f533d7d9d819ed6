package com.solvofen.lumiapp.home.mybooking

import com.solvofen.lumiapp.common.base.ViewEffect

/**
 * Effect sent when the feedback questions could not be loaded.
 */
object FeedbackQuestionsFailed : ViewEffect
