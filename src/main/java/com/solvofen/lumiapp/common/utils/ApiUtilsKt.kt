/*
 * Turns Retrofit responses into DataResult values. Successful responses become Success, and the
 * others become Failure wrapping a ServerError parsed from the JSON error body, or an
 * HttpException when that parse fails. Any exception raised along the way also ends as Failure.
 */
package com.solvofen.lumiapp.common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.network.ServerError
import org.koin.core.context.GlobalContext
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure
import retrofit2.HttpException
import retrofit2.Response

/**
 * Resolved from Koin's global context when this file's top-level state initialises, so Koin must
 * be started first.
 */
val gson: Gson = GlobalContext.get().get()

fun <T : Any> Response<out T?>.toDataResult(): DataResult<T> {
    return try {
        if (this.isSuccessful) {
            if (this.isSuccessful) {
                // A null body throws here and is caught below, where it becomes Failure.
                Success(this.body()!!)
            } else {
                throw this.toErrorException()
            }
        } else {
            Failure(this.toErrorException())
        }
    } catch (e: Exception) {
        Failure(e)
    }
}

fun Response<*>.toUnitResult(): DataResult<Unit> {
    return try {
        if (this.isSuccessful) Success(Unit) else Failure(this.toErrorException())
    } catch (e: Exception) {
        Failure(e)
    }
}

fun <T> Response<T>.toErrorException(): Exception {

    return try {
        val errorBody = this.errorBody()!!.string()
        val exception: ServerError =
            gson.fromJson(errorBody, object : TypeToken<ServerError>() {}.type)
        // The HTTP status code is copied onto the parsed error.
        exception.httpCode = this.code()
        exception
    } catch (e: Exception) {
        HttpException(this)
    }
}
