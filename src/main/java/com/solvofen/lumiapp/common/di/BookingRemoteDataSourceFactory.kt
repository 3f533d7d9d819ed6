/*
 * Builds a BookingRemoteDataSource for Koin as a BookingRemoteSource. It resolves its one
 * constructor argument from the calling scope and ignores any passed parameters.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.data.booking.BookingRemoteSource
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookingRemoteDataSourceFactory : Function2<Scope, ParametersHolder, BookingRemoteSource> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        BookingRemoteDataSource(scope.get())
}
