/*
 * Describes one feedback question with optional localized texts, an optional outOf bound and an
 * optional parent question id.
 */
package com.solvofen.lumiapp.data.models

import com.solvofen.lumiapp.data.Localized

data class FeedbackQuestion(
    val id: Long,
    val type: String?,
    val outOf: Int?,
    val notesRequired: Boolean?,
    val title: Localized<String>?,
    val subTitle: Localized<String>?,
    val description: Localized<String>?,
    val tag: String?,
    val parentId: Long?
)
