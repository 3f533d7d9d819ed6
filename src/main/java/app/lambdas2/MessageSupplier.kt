/*
 * Returns a value picked by kind: a NavDeepLink built from text, or a log message that embeds
 * text.
 */
package app.lambdas2

import androidx.navigation.NavDeepLink
import app.runtime.SharedHelpers
import kotlin.jvm.functions.Function0

class MessageSupplier(
    val text: String,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Each call builds a new result, and a kind outside 0 to 2 falls to the else branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> NavDeepLink(text)
            1 -> "Core_StorageUtils clearEncryptedSharedPreferences(): deleting shared preferences : $text"
            2 -> "Core_DatabaseUtils isFieldExists() : TableName: MESSAGES, Field Name: $text"
            else -> SharedHelpers.appendTwoStrings(StringBuilder(), text, " cancelWork() : ")
        }
}
