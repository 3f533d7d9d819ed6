/*
 * Server-side order states. Each SerializedName equals its constant name, so JSON strings map one
 * to one, as do the name and valueOf parcel round trips in Order.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

enum class OrderStatus {
    @SerializedName("CREATED") CREATED,
    @SerializedName("UPCOMING") UPCOMING,
    @SerializedName("ONGOING") ONGOING,
    @SerializedName("COMPLETED") COMPLETED,
    @SerializedName("NO_SHOW") NO_SHOW,
    @SerializedName("CANCELLED") CANCELLED
}
