/*
 * Collects field names and error texts in two parallel, index-aligned lists.
 */
package com.solvofen.lumiapp.common.analytics

class FormErrors {
    val fields = ArrayList<String>()
    val errors = ArrayList<String>()

    fun addError(field: String, error: String) {
        fields.add(field)
        errors.add(error)
    }
}
