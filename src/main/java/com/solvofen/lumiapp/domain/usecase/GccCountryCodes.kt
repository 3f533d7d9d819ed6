/*
 * Holds a fixed set of numeric country codes and a null-tolerant check for code 966.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.data.models.Country

object GccCountryCodes {
    val gccCodes: Set<Int> = setOf(973, 965, 968, 974, 966, 971)

    fun isSaudiArabia(country: Country?): Boolean {

        return  country?.code == 966
    }
}
