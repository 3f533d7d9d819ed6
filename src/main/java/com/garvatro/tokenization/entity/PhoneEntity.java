/*
 * Holds an immutable phone number whose two fields map to the JSON keys country_code and number.
 * Equality compares both fields and is null-safe.
 */
package com.garvatro.tokenization.entity;

import com.squareup.moshi.Json;

import java.util.Objects;

/**
 * The phone of a tokenization request (TokenRequest.phone).
 */
public final class PhoneEntity {
    @Json(name = "country_code") public final String countryCode;
    @Json(name = "number") public final String number;

    public PhoneEntity(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PhoneEntity)) return false;
        PhoneEntity p = (PhoneEntity) o;
        // Two phones are equal only when both the country code and the number match, with null
        // matching null.
        return Objects.equals(countryCode, p.countryCode) && Objects.equals(number, p.number);
    }

    @Override
    public int hashCode() {
        // The hash uses the same two fields as equals.
        return Objects.hash(countryCode, number);
    }
}
