// Stand-in for Huawei's task API (com.huawei.hmf.tasks), served by no public registry.
package com.huawei.hmf.tasks

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception?)
}

/** A finished result or failure; listeners added later are called at once. */
class Task<TResult> private constructor(private val result: TResult?, private val error: Exception?) {
    fun addOnSuccessListener(listener: OnSuccessListener<TResult>): Task<TResult> {
        if (error == null) @Suppress("UNCHECKED_CAST") listener.onSuccess(result as TResult)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        if (error != null) listener.onFailure(error)
        return this
    }

    companion object {
        fun <T> success(result: T) = Task(result, null)
        fun <T> failure(error: Exception) = Task<T>(null, error)
    }
}
