/*
 * Groups string resource IDs for a title and description with a drawable icon ID.
 */
package com.solvofen.lumiapp.data.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CarFeatureItem(@StringRes val title: Int, @StringRes val description: Int, @DrawableRes val icon: Int)
