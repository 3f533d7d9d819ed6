/*
 * Fragment helpers built on the Navigation component: one screen stores a result under a key in
 * the previous back-stack entry's SavedStateHandle, and the screen that receives it reads that key
 * as live data from its own current entry. Navigation, toolbar setup and snackbars are thin
 * wrappers over NavController, AppCompatActivity and Snackbar. Every navigation helper needs the
 * fragment hosted in a NavHost, because findNavController throws otherwise.
 */
package com.solvofen.lumiapp.common.exts

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import java.io.Serializable

// Helper function to access other fragment's data
fun BaseFragment<*, *>.getLiveData(key: String): MutableLiveData<Any?>? {
    val navigationHelper = findNavController()
    val value = navigationHelper.currentBackStackEntry
    val viewModel = value?.savedStateHandle
    // With no current back-stack entry the handle is null, so callers get null instead of live
    // data.
    if (viewModel != null) {
        return viewModel.getLiveData<Any?>(key)
    }
    return null
}

/** The typed form screens call: the same entry's live data, read as [T]. */
@JvmName("getTypedLiveData")
fun <T> BaseFragment<*, *>.getLiveData(key: String): MutableLiveData<T>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

// Extension function to navigate
fun Fragment.navigate(direction: NavDirections) {
    findNavController().navigate(direction)
}

/** The two-argument form screens call: [fragment] navigates with [direction]. */
@JvmName("navigateFrom")
fun navigate(fragment: Fragment, direction: NavDirections) = fragment.navigate(direction)

// Extension function to set previous fragment's data
fun Fragment.setPreviousResult(data: Serializable?, key: String) {
    val navigationHelper = findNavController()
    val previousEntry = navigationHelper.previousBackStackEntry

    // At the root of the back stack there is no previous entry, so the result is dropped.
    previousEntry?.let { entry ->
        val viewModel = entry.savedStateHandle
        viewModel?.set(key, data)
    }
}

// The form some screens call: the fragment first, then its toolbar.
fun setupToolbar(fragment: Fragment, toolbar: Toolbar, title: String = "") = fragment.setupToolbar(toolbar, title)

// Setup toolbar with navigation
fun Fragment.setupToolbar(
    toolbar: Toolbar,
    title: String = "",
    showNavigation: Boolean = true,
    showUpNavigation: Boolean = false,
    showActionText: Boolean = false,
    action: (() -> Any?)? = null
) {
    toolbar?.let { tb ->
        (activity as AppCompatActivity).apply {
            // setSupportActionBar runs first so that supportActionBar refers to this toolbar, and
            // the activity cast requires an AppCompatActivity host.
            setSupportActionBar(tb)
            val ab = supportActionBar
            ab?.setDisplayHomeAsUpEnabled(showNavigation)
            ab?.setDisplayShowHomeEnabled(showNavigation)
            if (showUpNavigation) { ab?.setHomeButtonEnabled(true) }
            ab?.title = title
        }

        val actionTextView: TextView? = tb.findViewById(R.id.actionText)
        // This step is skipped when the toolbar layout has no actionText view.
        actionTextView?.let {
            it.visibility = if (showActionText) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // With a null action the label still shows, but a click on it does nothing.
            if (showActionText) {
                it.text = getString(R.string.text_add)
                it.setOnClickListener { action?.invoke() }
            }
        }

    }
}

fun Fragment.showSnackbar(message: String) {
    // Nothing is shown while the fragment has no view, such as before onCreateView.
    view?.let {
        Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.monochromePrimary))
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.monochshrome1))
            .show()
    }
}
