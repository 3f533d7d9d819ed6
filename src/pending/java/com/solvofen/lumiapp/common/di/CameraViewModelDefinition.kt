/*
 * Koin definition that creates CameraViewModel with the registered Android context as its only
 * input, building a separate instance each time Koin invokes it.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.CameraViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraViewModelDefinition : (Scope, ParametersHolder) -> CameraViewModel {
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): CameraViewModel = CameraViewModel(
        application = scope.androidContext(),
    )
}
