/*
 * Returns a copy of the held list's elements strictly between two indices, with both ends
 * excluded. For example, [2, 5] gives the elements at 3 and 4, and adjacent indices such as [2, 3]
 * give an empty list.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SubListSlicer(val localList: ArrayList<Any>) : Function1<Any, Any> {
    override fun invoke(indices: Any): Any {
        val indices = (indices as List<*>)
        val startIndex = (indices[0] as Number).toInt()
        val endIndex = (indices[1] as Number).toInt()

        val modifiedStartIndex = startIndex + 1
        val modifiedEndIndex = endIndex - 1

        return when {
            modifiedStartIndex > modifiedEndIndex -> emptyList<Any>()
            else -> localList.subList(modifiedStartIndex, modifiedEndIndex + 1).toList()
        }
    }
}
