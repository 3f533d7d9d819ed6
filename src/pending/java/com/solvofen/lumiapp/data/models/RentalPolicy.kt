package com.solvofen.lumiapp.data.models

import I5.c_2
import com.solvofen.lumiapp.data.Localized

/**
 * Only title, subtitle and description are Localized. identifier is a single String.
 */
data class RentalPolicy(
    @c_2("id")
    val id: Int,
    @c_2("title")
    val title: Localized<String>,
    @c_2("subtitle")
    val subtitle: Localized<String>,
    @c_2("description")
    val description: Localized<String>,
    @c_2("identifier")
    val identifier: String,
    @c_2("enabled")
    val enabled: Boolean

)
