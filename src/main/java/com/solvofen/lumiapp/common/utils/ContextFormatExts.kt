package com.solvofen.lumiapp.common.utils

import android.content.Context

/** [formatPrice] in the receiver form the summary screens call. */
fun Context.formatPrice(priceAmount: Double?, currency: String?): String = formatPrice(this, priceAmount, currency)

/** [formatDuration] in the receiver form the summary screens call. */
fun Context.formatDuration(hours: Int): String = formatDuration(this, hours)
