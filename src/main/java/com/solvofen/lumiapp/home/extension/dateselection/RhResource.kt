package com.solvofen.lumiapp.home.extension.dateselection

import android.content.res.Resources

/**
 * A string or plural resource with its format arguments, kept by the view model and worded where
 * resources are at hand. An argument that is itself an [RhResource] is worded first.
 */
data class RhResource(val id: Int, val quantity: Int?, val args: List<Any>) {

    fun resolve(resources: Resources): String {
        val values = args.map { if (it is RhResource) it.resolve(resources) else it }.toTypedArray()
        return if (quantity == null) resources.getString(id, *values)
        else resources.getQuantityString(id, quantity, *values)
    }

    companion object {
        fun strings(id: Int, vararg args: Any) = RhResource(id, null, args.toList())

        fun plurals(id: Int, quantity: Int) = RhResource(id, quantity, listOf(quantity))
    }
}
