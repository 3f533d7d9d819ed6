/*
 * Callback that turns the result of a phone-number user lookup into the register/login view
 * model's next step. It is built with the country code and number that were looked up. It then
 * sends an existing-user action carrying them as a User, a register action carrying them as a
 * VerifyByPhone, or an error effect holding the failure's throwable.
 */
package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.FindUserResponse
import com.solvofen.lumiapp.data.models.Phone
import com.solvofen.lumiapp.data.models.User

class RegisterLoginResultHandler(
    private val viewModel: RegisterLoginViewModel,
    private val code: Int,
    private val phone: String
) : Function1<UiResult<FindUserResponse?>, Unit> {
    override fun invoke(res: UiResult<FindUserResponse?>) {
        when (res) {
            is UiResult.Success -> {
                // A null data value, or an existingUser flag that is false, both fall to the
                // register branch. Only an explicit true is treated as a known user.
                if (res.data?.existingUser == true) {
                    viewModel.sendAction(
                        ExistingUserAction(
                            User(
                                existingUser = true,
                                phone = Phone(
                                    code = code,
                                    number = phone
                                )
                            )
                        )
                    )
                } else {
                    viewModel.sendAction(
                        RegisterLoginAction(
                            VerifyBy.VerifyByPhone(
                                com.solvofen.lumiapp.login.FullNumber(
                                    code = code,
                                    phone = phone
                                )
                            )
                        )
                    )
                }
            }
            is UiResult.Failure -> {
                viewModel.sendEffect(
                    UiResult2.Error(
                        res.throwable
                    )
                )
            }
            else -> {}
        }
    }
}
