/*
 * Reads the "data" array of a JSON object and turns each element into an Order through the Gson
 * context, keeping only orders whose carGroup is non-null. A null input or a missing array gives
 * an empty ListResponse. Input that is not an object throws IllegalStateException.
 */
package com.solvofen.lumiapp.common.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.list.ListResponse
import java.lang.reflect.Type

class BookingsDeserializer : JsonDeserializer<ListResponse<Order>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ListResponse<Order> {

        val result = mutableListOf<Order>()

        val jsonObject: JsonObject? = json?.let {
            if (it.isJsonObject) it.asJsonObject else throw IllegalStateException("Not a JSON Object: $it")
        }

        val jsonArray = jsonObject?.getAsJsonArray("data")

        jsonArray?.forEach { element: JsonElement ->
            val order = context?.deserialize<Order>(element, Order::class.java)

            // Bookings without a car group are skipped
            order?.carGroup?.let {
                result.add(order)
            }
        }

        // The count is the number of orders kept, not the array length: three elements with one
        // lacking a carGroup give a count of 2.
        return ListResponse(result, result.size)
    }
}
