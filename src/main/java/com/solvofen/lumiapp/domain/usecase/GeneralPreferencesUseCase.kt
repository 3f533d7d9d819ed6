package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.common.preferences.AppPreferences
import javax.inject.Inject

/**
 * Holds the preferences privately and declares no members.
 */
class GeneralPreferencesUseCase @Inject constructor(
    private val generalPreferences: AppPreferences
)
