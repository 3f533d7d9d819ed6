package com.solvofen.lumiapp.home

import androidx.fragment.app.Fragment
import com.solvofen.lumiapp.common.base.ViewEffect

/** Where the home activity takes a screen's flow: [HomeActivity] navigates there. */
sealed interface MainDestination : ViewEffect {
    /** Back to the screen whose destination id is named [routeName]. */
    data class BackToDestination(val routeName: String) : MainDestination
}

/** Hands [destination] to the home activity hosting this fragment. */
fun Fragment.sendAction(destination: MainDestination) = (requireActivity() as HomeActivity).viewModel.sendEffect(destination)
