package com.solvofen.lumiapp.data.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.solvofen.lumiapp.R

/**
 * The state of the driver's licence as the customer service reports it, with how its badge looks.
 */
enum class LicenseStatus(
    val backgroundColor: Color,
    val borderColor: Color,
    @DrawableRes val iconRes: Int,
    val iconPaddingTop: Int,
    val iconTint: Color,
    @StringRes val textRes: Int,
    val textColor: Color,
) {
    VALID(Color(0xFFE8F5E9), Color(0xFF2E7D32), R.drawable.ic_license_status, 2, Color(0xFF2E7D32), R.string.license_status_valid, Color(0xFF1B5E20)),
    EXPIRED(Color(0xFFFFEBEE), Color(0xFFD32F2F), R.drawable.ic_license_status, 2, Color(0xFFD32F2F), R.string.license_status_expired, Color(0xFFB71C1C)),
}
