/*
 * Captures Gson's reflected type for Any through a TypeToken subclass.
 */
package com.solvofen.lumiapp.common.exts

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>()
