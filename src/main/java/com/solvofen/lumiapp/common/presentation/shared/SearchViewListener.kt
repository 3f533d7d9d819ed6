/*
 * Debounces text changes from a TextWatcher and passes the final query to onTextChange on the main
 * thread. It registers itself with the given lifecycle when constructed, and destroy cancels any
 * report still waiting.
 */
package com.solvofen.lumiapp.common.presentation.shared

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchViewListener(
    lifecycle: Lifecycle,
    private val onTextChange : (query: String) -> Unit
): TextWatcher, LifecycleObserver {

    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        job?.cancel()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Cancelling first drops the earlier wait. For edits at 0, 100 and 250 ms, only the text
        // from 250 ms is reported, at 550 ms.
        job?.cancel()
        // Debounce: only the last change within 300 ms is reported
        job = scope.launch {
            // A null sequence starts a job that reports nothing.
            s?.let {
                delay(300)
                onTextChange(s.toString())
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun afterTextChanged(s: Editable?) { }
}
