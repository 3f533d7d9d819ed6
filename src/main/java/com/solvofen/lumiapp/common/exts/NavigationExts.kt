@file:JvmName("NavigationExtsKt")

package com.solvofen.lumiapp.common.exts

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Navigates from this fragment's screen along [directions]. */
fun Fragment.navigateTo(directions: NavDirections) = findNavController().navigate(directions)
