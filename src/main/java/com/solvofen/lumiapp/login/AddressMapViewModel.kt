package com.solvofen.lumiapp.login

/**
 * Where the address map sends its caller back to (the "NAV_RESULT" value the sign-in screen reads):
 * back one screen, or done with the whole sign-in flow.
 */
class AddressMapViewModel {
    enum class Destination { BACK, DONE }
}
