package com.solvofen.lumiapp.common.utils

import android.util.Log

class CrashReportingTree : Sa.a_2.b_2()
{
    override fun f(priority: Int): Boolean
    {
        // True for INFO, WARN, ERROR and ASSERT; VERBOSE and DEBUG return false.
        return priority >= Log.INFO
    }

    override fun g(message: String, t: Throwable?)
    {
        // When a throwable is present, the message is not forwarded in that branch.
        if (t != null)
        {
            // hands the throwable to the crash reporter
            val reporter = U4.a_2.a()
            val core = reporter.a
            core.o.a.a(F4.f_2(core, 1, t, emptyMap()))
        }
        else
        {
            // hands the message and its elapsed time to the crash reporter
            val core = U4.a_2.a().a
            val elapsed = System.currentTimeMillis() - core.d
            core.o.a.a(K4.r_2(core, elapsed, message))
        }

    }
}
