/*
 * Immutable navigation arguments made of two ints: a required initialCountryCode and an optional
 * selectionType. fromBundle reads them from a Bundle and rejects one without the required key,
 * while equals, hashCode and toString all use both fields, so two instances holding the same pair
 * compare equal and hash alike.
 */
package com.solvofen.lumiapp.common.presentation.country;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class CountrySelectFragmentArgs implements NavArgs {
    public final int initialCountryCode;
    public final int selectionType;

    public CountrySelectFragmentArgs(int initialCountryCode, int selectionType) {
        this.initialCountryCode = initialCountryCode;
        this.selectionType = selectionType;
    }

    @NotNull
    public static final CountrySelectFragmentArgs fromBundle(@NotNull Bundle bundle) {
        int initialCountryCode = 0;
        // Without the key, selectionType is 0 rather than read from the bundle.
        int selectionType = bundle.containsKey("selectionType") ? bundle.getInt("selectionType") : 0;
        // initialCountryCode has no fallback: if the key is absent the method throws
        // IllegalArgumentException, even though selectionType has already been read by then.
        if (bundle.containsKey("initialCountryCode")) {
            initialCountryCode = bundle.getInt("initialCountryCode");
        } else {
            throw new IllegalArgumentException("Required argument \"initialCountryCode\" is missing and does not have an android:defaultValue");
        }
        return new CountrySelectFragmentArgs(initialCountryCode, selectionType);
    }

    @NotNull
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CountrySelectFragmentArgs(initialCountryCode=");
        sb2.append(this.initialCountryCode);
        sb2.append(", selectionType=");
        return sb2.append(this.selectionType).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountrySelectFragmentArgs)) {
            return false;
        }
        CountrySelectFragmentArgs countrySelectFragmentArgs = (CountrySelectFragmentArgs) obj;
        if (this.initialCountryCode != countrySelectFragmentArgs.initialCountryCode) {
            return false;
        }
        if (this.selectionType != countrySelectFragmentArgs.selectionType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hash is 31 * initialCountryCode + selectionType; for example code 5 and type 2 give 157.
        // Pairs (0, 31) and (1, 0) both give 31, which is allowed because equals still tells them
        // apart.
        return (this.initialCountryCode * 31) + this.selectionType;
    }
}
