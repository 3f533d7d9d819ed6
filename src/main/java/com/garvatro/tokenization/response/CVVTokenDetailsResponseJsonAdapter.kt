/*
 * Reads and writes CVVTokenDetailsResponse as a JSON object keyed type, token and expires_on. All
 * three are required strings handled by one shared string adapter, unknown keys are skipped, and
 * the adapter keeps no mutable state.
 */
package com.garvatro.tokenization.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class CVVTokenDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CVVTokenDetailsResponse>() {
  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "token", "expires_on")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun toString(): String {
    // Capacity 45 is exactly the length of the fixed text.
    return StringBuilder(45).append("GeneratedJsonAdapter(CVVTokenDetailsResponse)").toString()
  }

  public override fun fromJson(reader: JsonReader): CVVTokenDetailsResponse {
    var type: String? = null
    var token: String? = null
    var expiresOn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any known key throws at once through unexpectedNull, while a repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        2 -> expiresOn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresOn",
            "expires_on", reader)
        else -> {  }
      }
    }
    reader.endObject()
    // Keys never seen leave their local null, and the arguments are checked in order, so the error
    // names the first absent field among type, token and expires_on.
    return CVVTokenDetailsResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        expiresOn = expiresOn ?: throw Util.missingProperty("expiresOn", "expires_on", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CVVTokenDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written in a fixed order; none can be null because the properties are
    // non-null.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("expires_on")
    stringAdapter.toJson(writer, value_.expiresOn)
    writer.endObject()
  }
}
