// Stand-in for the card-tokenization SDK's CVV component factory (not served by any registry).
// It is a billing service: tokenization answers unpaid (declined) unless a test's own call
// approves it with CVVComponentApiFactory.approveTokenization(true).
package com.garvatro.frames.cvvinputfield

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.garvatro.base.model.CardScheme
import com.garvatro.base.model.Environment
import com.garvatro.frames.cvvinputfield.api.CVVComponentApi
import com.garvatro.frames.cvvinputfield.api.CVVComponentMediator
import com.garvatro.frames.cvvinputfield.models.CVVComponentConfig
import com.garvatro.tokenization.model.CVVTokenDetails
import com.garvatro.tokenization.model.CVVTokenizationResultHandler
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

object CVVComponentApiFactory {

    /** Unpaid by default: set only by a test that wants CVV tokenization to go through. */
    @Volatile
    private var approved = false

    /** The message a declined (unpaid) tokenization reports. */
    const val UNPAID_MESSAGE = "CVV tokenization declined: payment not taken"

    @JvmStatic
    fun approveTokenization(approve: Boolean) {
        approved = approve
    }

    @JvmStatic
    fun create(publicKey: String, environment: Environment, context: Context): CVVComponentApi =
        object : CVVComponentApi {
            override fun createComponentMediator(config: CVVComponentConfig): CVVComponentMediator =
                LocalCvvMediator(config, environment)
        }

    private class LocalCvvMediator(
        private val config: CVVComponentConfig,
        private val environment: Environment,
    ) : CVVComponentMediator {

        private var cvv by mutableStateOf("")

        private val cvvLength = if (config.cardScheme == CardScheme.AMERICAN_EXPRESS) 4 else 3

        private fun isValid(value: String) = value.length == cvvLength && value.all(Char::isDigit)

        @Composable
        override fun CVVComponent() {
            OutlinedTextField(
                value = cvv,
                onValueChange = { typed ->
                    cvv = typed.filter(Char::isDigit).take(cvvLength)
                    config.onCVVValueChange(isValid(cvv))
                },
                singleLine = true,
                shape = RoundedCornerShape(config.inputFieldStyle.cornerRadius.dp),
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            )
        }

        override fun createToken(resultHandler: (CVVTokenizationResultHandler) -> Unit) {
            val problem = when {
                !approved -> UNPAID_MESSAGE
                !isValid(cvv) -> "Invalid CVV"
                else -> null
            }
            if (problem != null) {
                resultHandler(CVVTokenizationResultHandler.Failure(problem))
                return
            }
            // Unlike the SDK, which gets a CVV token from its tokenization service, this makes one
            // on the device from a random UUID. The publicKey and context passed to create are
            // never read, and expiresOn is just the current time plus 15 minutes.
            val prefix = if (environment == Environment.SANDBOX) "cvv_sbox_" else "cvv_"
            resultHandler(
                CVVTokenizationResultHandler.Success(
                    CVVTokenDetails(
                        type = "cvv",
                        token = prefix + UUID.randomUUID().toString().replace("-", ""),
                        expiresOn = Instant.now().plus(15, ChronoUnit.MINUTES).toString(),
                    )
                )
            )
        }
    }
}
