// Stands in for the engagement SDK's location attribute value (absent from the first commit): a latitude and a
// longitude, as the attribute value serializer writes a location.
package account

import kotlinx.serialization.Serializable

@Serializable
data class LatLngData(val latitude: Double, val longitude: Double)
