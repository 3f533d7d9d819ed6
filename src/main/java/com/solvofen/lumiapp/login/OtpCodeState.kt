/*
 * Six independent string flows, each starting empty, one per code position.
 */
package com.solvofen.lumiapp.login

import kotlinx.coroutines.flow.MutableStateFlow

class OtpCodeState(
    @JvmField
    val chars: List<MutableStateFlow<String>> = List(6) { MutableStateFlow("") }
)
