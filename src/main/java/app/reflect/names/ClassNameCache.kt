package app.reflect.names

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

// Cache for class names to avoid repeated reflection
val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.cachedName(): String =
    cache[this] ?: java.name.also { cache[this] = it }
