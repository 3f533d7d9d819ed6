/*
 * Holds the reflected ListResponse<Order> type, keeping the generic argument that a plain class
 * reference loses.
 */
package com.solvofen.lumiapp.common.deserializer

import com.google.gson.reflect.TypeToken
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.list.ListResponse
import java.lang.reflect.Type

val listResponseType: Type = object: TypeToken<ListResponse<Order>>() {}.type
