/*
 * The two checkout states a status response can report: pending or success.
 */
package com.solvofen.lumiapp.data.models

enum class CheckoutStatus {
    PENDING,
    SUCCESS;
}
