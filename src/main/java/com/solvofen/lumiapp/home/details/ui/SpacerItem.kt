package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.Dimens

// Content for an `items` block: one fixed-height box per index
fun SpacerItem(modifier: Modifier): @Composable LazyItemScope.(Int) -> Unit = {
    Box(
        modifier = Modifier
            .height(Dimens.placeholderHeight)
            .then(modifier)
    )
}
