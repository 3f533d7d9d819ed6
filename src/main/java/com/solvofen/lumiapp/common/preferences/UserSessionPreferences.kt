package com.solvofen.lumiapp.common.preferences

import com.solvofen.lumiapp.data.models.User
import kotlinx.coroutines.flow.Flow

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

    /** The marketing-consent flag now and after every change. */
    fun userFlow(): Flow<Boolean>
}
