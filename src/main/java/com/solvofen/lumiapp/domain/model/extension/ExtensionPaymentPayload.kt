/*
 * Parcelable bundle of an extension's ID, due amount and currency for passing between Android
 * components.
 */
package com.solvofen.lumiapp.domain.model.extension

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtensionPaymentPayload(
    val extensionId: String,
    val dueAmount: Double,
    val currency: String
) : Parcelable
