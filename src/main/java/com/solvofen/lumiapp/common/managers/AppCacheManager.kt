/*
 * Keeps Gson JSON as files in the app cache directory, one file per key. Loads expiration times on
 * the IO dispatcher into expirationDates. Saves data to one fixed file, which loadData reads back
 * on the IO dispatcher.
 */
package com.solvofen.lumiapp.common.managers

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.LinkedHashMap
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppCacheManager(val context: Context, val gson: Gson) {

    val lazyCache = lazy {
        context.cacheDir
    }
    /**
     * Empty until loadExpirationDateListFromFile replaces it with the map from the file.
     */
    var expirationDates: Map<String, Long> = LinkedHashMap()
    fun getCacheFile(key: String) = File(context.cacheDir, key)
    suspend fun loadExpirationDateListFromFile(): Map<String, Long> {
        expirationDates = withContext(Dispatchers.IO) {
            val expirationFile = getCacheFile("EXPIRATION_DATES_CACHE_KEY")
            // A missing file gives an empty map instead of an error.
            if (expirationFile.exists()) {
                val format = object : TypeToken<LinkedHashMap<String, Long>>() {}.type
                gson.fromJson<Map<String, Long>>(expirationFile.readFile(false), format)
            } else {
                LinkedHashMap()
            }
        }
        return expirationDates
    }

    fun File.readFile(isEncoded: Boolean): String {
        val content = readText()
        // Encoded text is Base64-decoded and read as UTF-8; the expiration load passes false, so
        // it reads plain text.
        return if (isEncoded) Base64.decode(content, Base64.DEFAULT).toString(Charsets.UTF_8)
        else content
    }

    suspend fun saveDataAsync(data: Any?) {
        withContext(Dispatchers.IO) {
            getCacheFile("SEARCH_CRITERIA_CACHE_KEY").writeText(gson.toJson(data))
        }
    }

    /** The object last saved under the key (see saveDataAsync), or null when there is none. */
    suspend inline fun <reified T> loadData(key: String): T? = withContext(Dispatchers.IO) {
        getCacheFile(key).takeIf { it.exists() }?.let { gson.fromJson(it.readText(), T::class.java) }
    }
}
