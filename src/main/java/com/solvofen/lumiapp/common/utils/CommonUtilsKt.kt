/*
 * Turns failures into AppError values and supplies small helpers for plural strings and numeric
 * checks. toAppError separates HTTP errors, whose body is parsed as a ServerErrorModel, from other
 * exceptions, which get a fixed FE code chosen by exception type. An existing AppError passes
 * through unchanged.
 */
@file:JvmName("CommonUtilsKt")
package com.solvofen.lumiapp.common.utils

import android.content.Context
import androidx.annotation.PluralsRes
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.solvofen.lumiapp.common.network.AppError
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import app.network.ServerErrorModel
import app.network.GsonHolder
import retrofit2.HttpException

/**
 * The quantity is passed twice, once to pick the plural form and once as the format argument.
 */
fun Context.formatQuantity(@PluralsRes id: Int, quantity: Int): String =
    resources.getQuantityString(id, quantity, quantity)

/**
 * Returns false for null, non-numeric text, zero and negative values, and true for text such as
 * "0.01".
 */
fun String?.isPositiveNumber(): Boolean =
    this?.toDoubleOrNull()?.let { it > 0 } ?: false

fun Exception.toAppError(): AppError =
    when (this) {
        is HttpException -> {
            val gson = GsonHolder.gson
            val errorJson = response()?.errorBody()?.string() ?: ""
            // Only JsonSyntaxException is caught. When it is thrown, errorCode, errorMessage and
            // serverRequestID stay null, while httpErrorCode still carries the status.
            val errorModel = try {
                gson.fromJson(errorJson, ServerErrorModel::class.java)
            } catch (ex: JsonSyntaxException) {
                null
            }

            AppError(errorCause = this).apply {
                httpErrorCode = code()
                errorCode = errorModel?.code
                errorMessage = errorModel?.desc
                serverRequestID = errorModel?.reqId
                toString()
            }
        }
        is AppError -> this
        else -> AppError(errorCause = this).apply {
            // For example, an UnknownHostException becomes FE100 and an IllegalStateException
            // falls to FE103. Coroutine cancellations use this same CancellationException type, so
            // they get FE104.
            errorCode = when (this@toAppError) {
                is UnknownHostException -> "FE100"
                is SocketTimeoutException -> "FE101"
                is JsonParseException -> "FE102"
                is CancellationException -> "FE104"
                else -> "FE103"
            }

            errorMessage = this@toAppError.message
            errorMessage
        }
    }
