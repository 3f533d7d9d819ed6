/*
 * Holds a LocalizationManager as a public property and defines no behaviour.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.common.managers.LocalizationManager

class LanguageUseCase(
    val languageManager: LocalizationManager,
) {
}
