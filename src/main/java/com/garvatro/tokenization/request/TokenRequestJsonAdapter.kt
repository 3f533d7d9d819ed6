/*
 * Converts TokenRequest objects to and from a JSON object with snake_case keys using Moshi.
 * fromJson matches each key against the options table and hands its value to a per-type adapter.
 * It records in a bitmask which of the four optional keys appeared. That mask decides between the
 * plain constructor and a cached, reflectively found default-argument constructor. toJson writes
 * all eight keys in a fixed order through the same adapters, and the cached constructor is the
 * only mutable state.
 */
package com.garvatro.tokenization.request

import com.garvatro.tokenization.entity.AddressEntity
import com.garvatro.tokenization.entity.PhoneEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class TokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenRequest>() {
  /**
   * Positions here are the indexes selectName returns, so reordering the names means renumbering
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "number", "expiry_month",
      "expiry_year", "name", "cvv", "billing_address", "phone")

  /**
   * Shared by the four required fields type, number, expiry_month and expiry_year; fromJson
   * rejects a JSON null for any of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Used for name and cvv, the two string fields that accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableAddressEntityAdapter: JsonAdapter<AddressEntity?> =
      moshi.adapter(AddressEntity::class.java, emptySet(), "billingAddress")

  private val nullablePhoneEntityAdapter: JsonAdapter<PhoneEntity?> =
      moshi.adapter(PhoneEntity::class.java, emptySet(), "phone")

  /**
   * Holds the default-argument constructor once a read omits an optional key; volatile so other
   * threads see the stored reference, though concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<TokenRequest>? = null

  public override fun toString(): String {
    // Capacity 34 is exactly the length of the fixed text.
    return StringBuilder(34).append("GeneratedJsonAdapter(TokenRequest)").toString()
  }

  public override fun fromJson(reader: JsonReader): TokenRequest {
    var type: String? = null
    var number: String? = null
    var expiryMonth: String? = null
    var expiryYear: String? = null
    var name: String? = null
    var cvv: String? = null
    var billingAddress: AddressEntity? = null
    var phone: PhoneEntity? = null
    // Starts with every bit set. Bits 0x10, 0x20, 0x40 and 0x80 stand for name, cvv,
    // billing_address and phone, and each is cleared when its key appears, even with a null value,
    // so an explicit null is kept rather than replaced by the default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
            // Unknown keys are dropped together with their whole value, nested objects included.
            reader.skipName()
            reader.skipValue()
          }
        // A present but null required field fails here; an absent one fails after the loop through
        // missingProperty.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        2 -> expiryMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryMonth",
            "expiry_month", reader)
        3 -> expiryYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryYear",
            "expiry_year", reader)
        4 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask = mask and (0x00000010).inv()
          }
        5 -> {
            cvv = nullableStringAdapter.fromJson(reader)
            mask = mask and (0x00000020).inv()
          }
        6 -> {
            billingAddress = nullableAddressEntityAdapter.fromJson(reader)
            mask = mask and (0x00000040).inv()
          }
        7 -> {
            phone = nullablePhoneEntityAdapter.fromJson(reader)
            mask = mask and (0x00000080).inv()
          }
        else -> {  }
      }
    }
    reader.endObject()
    // This value is -1 with bits 0x10 through 0x80 cleared, meaning all four optional keys were
    // present. A body with only name and cvv leaves 0xffffffcf, so the reflective branch runs.
    if (mask == 0xffffff0f.toInt()) {
      // All parameters with defaults were read, call the constructor directly
      return TokenRequest(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        expiryMonth = expiryMonth ?: throw Util.missingProperty("expiryMonth", "expiry_month",
            reader),
        expiryYear = expiryYear ?: throw Util.missingProperty("expiryYear", "expiry_year", reader),
        name = name,
        cvv = cvv,
        billingAddress = billingAddress,
        phone = phone
      )
    } else {
      // Reflectively invoke the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TokenRequest> = this.constructorRef ?:
          TokenRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              AddressEntity::class.java, PhoneEntity::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching means the reflective lookup runs at most once per adapter in the single-threaded
        // case.
        this.constructorRef = it
      }
      // Bits still set tell the Kotlin default-argument constructor which parameters take their
      // declared defaults; with 0xffffffcf, billingAddress and phone get defaults. The trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
      type ?: throw Util.missingProperty("type", "type", reader),
      number ?: throw Util.missingProperty("number", "number", reader),
      expiryMonth ?: throw Util.missingProperty("expiryMonth", "expiry_month", reader),
      expiryYear ?: throw Util.missingProperty("expiryYear", "expiry_year", reader),
      name,
      cvv,
      billingAddress,
      phone,
      mask,
      null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in this order every time, and the optional ones go through the
    // nullable adapters even when the property is null.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("expiry_month")
    stringAdapter.toJson(writer, value_.expiryMonth)
    writer.name("expiry_year")
    stringAdapter.toJson(writer, value_.expiryYear)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("cvv")
    nullableStringAdapter.toJson(writer, value_.cvv)
    writer.name("billing_address")
    nullableAddressEntityAdapter.toJson(writer, value_.billingAddress)
    writer.name("phone")
    nullablePhoneEntityAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
