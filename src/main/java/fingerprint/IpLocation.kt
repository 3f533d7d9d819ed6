/*
 * Immutable data holders for where an IP address resolves, with coordinates, accuracy radius,
 * postal code, time zone and nested place records.
 */
package fingerprint

import java.util.LinkedList

data class IpLocation(
    val accuracyRadius: Int,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val timezone: String,
    val city: City,
    val country: Country,
    val continent: Continent,
    val subdivisions: LinkedList<Subdivisions>
) {
    data class City(
        val name: String
    )

    data class Continent(
        val code: String,
        val name: String
    )

    data class Country(
        val code: String,
        val name: String
    )

    /**
     * One entry per subdivision, kept in list order in subdivisions above.
     */
    data class Subdivisions(
        val isoCode: String,
        val name: String
    )
}
