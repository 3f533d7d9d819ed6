package com.solvofen.lumiapp.common.utils

import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Glide app module that also acts as a KoinComponent, holding an OkHttpClient injected lazily from
 * Koin.
 */
internal class CustomGlideModule : com.bumptech.glide.module.AppGlideModule(), KoinComponent {

    private val koinInstance: OkHttpClient by inject()
}
