@file:JvmName("UserKt")

package com.solvofen.lumiapp.data.models

/**
 * Check if user is not null and not a guest user
 */
fun User?.isUserLogged(): Boolean {
    // A null user is never logged in.
    return this != null && !this.guest
}

/** The argument form of [isUserLogged]. */
@JvmName("isUserLoggedOf")
fun isUserLogged(user: User?): Boolean = user.isUserLogged()

/**
 * Check if user is a guest user
 */
fun User?.isGuest(): Boolean {
    return this?.guest == true
}

/**
 * Check if user has a token
 */

fun User?.hasToken(): Boolean {
    return this?.token != null
}

/**
 * Check if user has complete profile data
 * Either dob (Gregorian) OR hijrahDob (Hijri) should be present, along with firstName, lastName, and title
 */
fun User?.hasProfileData(): Boolean {
    // Either birth date is enough. Only null counts as missing, so an empty string still passes.
    return this?.firstName != null &&
            this.lastName != null &&
            (this.dob != null || this.hijrahDob != null) &&
            this.title != null
}

/**
 * Check if user is logged in and has complete profile data
 */
fun User?.isProfileComplete(): Boolean {
    return isUserLogged() &&
            hasProfileData()
}
/**
 * countryCode is used only when phone is null, and phoneNumber is then null too.
 */
fun User.toDriver(countryCode: Int): Driver {
    return Driver(
        title = this.title,
        firstName = this.firstName,
        lastName = this.lastName,
        dob = this.dob,
        hijrahDob = this.hijrahDob,
        countryCode = this.phone?.code ?: countryCode,
        mobileNumber = this.phone?.number,
        email = this.email,
        emailVerified = this.emailVerified == true,
        mobileVerified = this.mobileVerified == true,
        driverUId = this.driverUid
    )
}
