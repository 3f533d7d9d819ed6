// Stand-in: the engagement SDK's JSON object element of a request body (a kotlinx JSON object).
package app.json

typealias JsonObjectElement = kotlinx.serialization.json.JsonObject
