package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.Banner
import androidx.compose.ui.res.stringResource

// Full-width banner shown in the booking summary tabs.
val lambda_banner: @Composable () -> Unit = {
    Banner(
        stringResource(R.string.san),
        Modifier.fillMaxWidth(1f),
        R.drawable.handcash,
    )
}
