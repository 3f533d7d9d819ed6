package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.TimeoutException

/**
 * A task ran past its deadline: keeps the worker thread's stack at that moment (null when the
 * thread was not known, empty when the task never started) and the TimeoutException as its cause.
 */
class c1_2(@JvmField val stackTrace: List<StackTraceElement>?, cause: TimeoutException) : Exception(cause)
