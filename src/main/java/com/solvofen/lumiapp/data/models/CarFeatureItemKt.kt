/*
 * Defines a fixed list of four feature items, each pairing a title and body string resource with
 * an icon drawable.
 */
@file:JvmName("CarFeatureItemKt")

package com.solvofen.lumiapp.data.models

import com.solvofen.lumiapp.R

/**
 * Builds a new list on every call, keeping the declared order: pay at pickup, flexible booking,
 * cancellation, roadside.
 */
fun preDefinedFeatures(): List<CarFeatureItem> = listOf(
    CarFeatureItem(
        R.string.feature_pay_at_pickup_title,
        R.string.feature_pay_at_pickup_body,
        R.drawable.ic_feature_no_deposit,
    ),

    CarFeatureItem(
        R.string.feature_flexible_booking_title,
        R.string.feature_flexible_booking_body,
        R.drawable.ic_feature_flexible_booking,
    ),

    CarFeatureItem(
        R.string.feature_cancel_title,
        R.string.feature_cancel_body,
        R.drawable.ic_feature_cancel,
    ),

    CarFeatureItem(
        R.string.feature_roadside_title,
        R.string.feature_roadside_body,
        R.drawable.ic_feature_roadside,
    ),
)
