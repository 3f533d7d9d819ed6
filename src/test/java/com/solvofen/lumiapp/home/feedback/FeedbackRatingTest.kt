package com.solvofen.lumiapp.home.feedback

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** Feedback sheet: a tapped star is kept as its 0-based index and reported as a 1-based rating. */
class FeedbackRatingTest {

    @Test
    fun tappingThirdStarStoresIndexTwoAndReportsRatingThree() {
        val selected = mutableStateOf(-1)
        val reported = mutableListOf<Any?>()

        FeedbackIndexAction(2, selected) { reported += it }.invoke()

        assertEquals(2, selected.value)
        assertEquals(listOf<Any?>(3), reported)
    }

    @Test
    fun listKindHandsOverTheItemAtItsIndex() {
        val picked = mutableListOf<Any?>()

        FeedbackIndexAction({ picked += it }, listOf("a", "b", "c"), 1).invoke()

        assertEquals(listOf<Any?>("b"), picked)
    }
}
