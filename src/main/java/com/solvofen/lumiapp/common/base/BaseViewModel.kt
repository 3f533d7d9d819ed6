/*
 * Gives a view model two one-way streams to its fragment. Actions go through a shared flow to
 * every current collector, and effects go through a channel that hands each effect to one
 * collector. Both send methods launch in viewModelScope, so they can be called from code that is
 * not suspending, and pending sends are cancelled when the view model is cleared.
 */
package com.solvofen.lumiapp.common.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The context is cast to Application, so any other Context throws ClassCastException.
 */
open class BaseViewModel<Action : UiEvent, Effect : ViewEffect>(context: Context) : AndroidViewModel((context as Application)) {

    /**
     * With no replay or buffer, an emit made while nobody is collecting is dropped.
     */
    protected val mutableActions = MutableSharedFlow<Action>()
    val actions: SharedFlow<Action> = mutableActions.asSharedFlow()

    // Using Channel for one-time events (effects)
    protected val effectChannel = Channel<Effect>()
    /**
     * The channel is rendezvous, so send waits until a collector receives the effect. This keeps
     * effects until the fragment is started again.
     */
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    fun sendAction(event: Action) {
        viewModelScope.launch {
            mutableActions.emit(event)
        }
    }
    fun sendEffect(effect: Effect) {
        viewModelScope.launch {
            effectChannel.send(effect)
        }
    }

    /** The application context the view model was made with. */
    fun getContext(): Context = getApplication()
}
