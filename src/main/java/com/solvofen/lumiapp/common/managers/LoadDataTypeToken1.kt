/*
 * Subclassing TypeToken captures Any as the type Gson deserialises into.
 */
package com.solvofen.lumiapp.common.managers

import com.google.gson.reflect.TypeToken

class LoadDataTypeToken1 : TypeToken<Any>()
