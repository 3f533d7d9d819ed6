package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.common.preferences.AppPreferences
import javax.inject.Inject

/**
 * Holds the general preferences and declares no members of its own.
 */
class GeneralPreferencesUseCase @Inject constructor(
    val generalPreferences: AppPreferences
)
