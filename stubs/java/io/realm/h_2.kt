// Stands in for the fingerprint SDK's obfuscated cache class io.realm.h_2 (absent from the first commit) that
// ProbeComponents and ProbeDependencies hold: values kept by key.
package io.realm

class h_2 {
    private val values = HashMap<String, Any?>()

    @Synchronized fun get(key: String): Any? = values[key]

    @Synchronized fun put(key: String, value: Any?) { values[key] = value }
}
