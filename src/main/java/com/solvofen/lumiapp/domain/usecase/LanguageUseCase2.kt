/*
 * Exposes the injected localization manager, whose context the selected-date formatter reads.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.common.managers.LocalizationManager
import javax.inject.Inject

class LanguageUseCase2 @Inject constructor(
    val languageManager: LocalizationManager
)
