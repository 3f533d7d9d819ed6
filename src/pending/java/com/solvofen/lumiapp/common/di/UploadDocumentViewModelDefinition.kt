/*
 * Gives Koin an UploadDocumentViewModel built from the registered Android context, a user
 * repository and an analytics tracker resolved from the calling scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.UploadDocumentViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadDocumentViewModelDefinition : (Scope, ParametersHolder) -> UploadDocumentViewModel {

    /**
     * get() throws if either of these types has no definition.
     */
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): UploadDocumentViewModel = UploadDocumentViewModel(
        application = scope.androidContext(),
        userRepository = scope.get(),
        analyticsTracker = scope.get(),
    )
}
