package com.solvofen.lumiapp.home.details.ui

import androidx.compose.runtime.Composable

/**
 * The content of the details layout's second compose view. In this version of the screen the price
 * bar, its breakdown and the continue button are drawn by [CarDetailsScreen] itself (in the first
 * compose view, over the end of the list), so this view holds nothing of its own.
 */
@Composable
fun CarDetailsBottomBar(parent: CarDetailsFragment) {
}
