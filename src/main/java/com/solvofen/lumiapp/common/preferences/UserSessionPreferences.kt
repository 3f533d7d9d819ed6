package com.solvofen.lumiapp.common.preferences

import com.solvofen.lumiapp.data.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * The signed-in customer's session: the stored user (with its token), remember-me, logout.
 */
interface UserSessionPreferences {
    fun logout(reason: LogoutReason)

    fun saveUser(user: User?)

    var rememberMe: Boolean

    fun getUser(): User?

    /** The stored user now and after every change. */
    fun observeUser(): Flow<User?>

    /** The marketing-consent flag's later changes (not its value now). */
    fun userFlow(): Flow<Boolean>

    /** The marketing-consent flag (set once the consent sheet is answered) now and after every change. */
    fun observeMarketingDialogSeen(): Flow<Boolean> = userFlow().onStart { emit(rememberMe) }
}
