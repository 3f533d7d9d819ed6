/*
 * Captures Gson's reflected type for a Map of String to Any.
 */
package com.solvofen.lumiapp.common.exts

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any>>()
