package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import androidx.compose.foundation.layout.E_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.Banner
import resources.StringResources

// Full-width banner shown in the booking summary tabs.
val lambda_banner: @Composable () -> Unit = {
    Banner(
        StringResources.stringResource(R.string.san),
        E_2.c(Modifier, 1f),
        R.drawable.handcash,
    )
}
