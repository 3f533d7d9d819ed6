/*
 * Holds an immutable billing address that Moshi maps to snake_case JSON keys through the @Json
 * names. Equality and hashing compare all six fields, and null fields are treated as equal to each
 * other.
 */
package com.garvatro.tokenization.entity;

import com.squareup.moshi.Json;

import java.util.Objects;

/**
 * The billing address of a tokenization request (TokenRequest.billingAddress).
 */
public final class AddressEntity {
    @Json(name = "address_line1") public final String addressLine1;
    @Json(name = "address_line2") public final String addressLine2;
    @Json(name = "city") public final String city;
    @Json(name = "state") public final String state;
    @Json(name = "zip") public final String zip;
    @Json(name = "country") public final String country;

    /**
     * The constructor does no validation, so any field may be null.
     */
    public AddressEntity(String addressLine1, String addressLine2, String city, String state, String zip, String country) {
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass can make equality asymmetric.
        if (!(o instanceof AddressEntity)) return false;
        AddressEntity a = (AddressEntity) o;
        // Objects.equals is null-safe, so two addresses that both lack a second line compare
        // equal.
        return Objects.equals(addressLine1, a.addressLine1) && Objects.equals(addressLine2, a.addressLine2)
                && Objects.equals(city, a.city) && Objects.equals(state, a.state)
                && Objects.equals(zip, a.zip) && Objects.equals(country, a.country);
    }

    @Override
    public int hashCode() {
        // The hash covers the same six fields as equals, which keeps the two consistent.
        return Objects.hash(addressLine1, addressLine2, city, state, zip, country);
    }
}
