// Stand-in for the engagement SDK's (MoEngage) user-identifier JSON: the uid, the identities and
// the previous identities, from stored values or from a user-state change.
package app.serialization

import app.json.JsonObjectElement
import app.user.state.UserStateData
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

fun createIdentifiers(uid: String?, identities: Map<String, String>?, previousIdentities: Map<String, String>?): JsonObjectElement =
    buildJsonObject {
        uid?.let { put("uid", JsonPrimitive(it)) }
        identities?.let { put("identities", JsonObject(it.mapValues { entry -> JsonPrimitive(entry.value) })) }
        previousIdentities?.let { put("previous_identities", JsonObject(it.mapValues { entry -> JsonPrimitive(entry.value) })) }
    }

fun createIdentifiersFromState(data: UserStateData): JsonObjectElement = createIdentifiers(
    data.attributes.getUid(),
    data.attributes.getMap<String, String>("identities"),
    data.attributes.getMap<String, String>("previousIdentities"),
)
