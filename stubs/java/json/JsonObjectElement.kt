// Stand-in: the engagement SDK's JSON object element, as json.* callers name it.
package json

typealias JsonObjectElement = kotlinx.serialization.json.JsonObject
