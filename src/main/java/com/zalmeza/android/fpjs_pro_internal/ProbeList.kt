/*
 * Builds a fixed list of sixteen NameKey objects and returns the decodeName result of each, in the
 * order written.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.AlphaKey
import app.data2.BetaKey
import app.data2.DeltaKey
import app.data2.EpsilonKey
import app.data2.EtaKey
import app.data2.GammaKey
import app.data2.IotaKey
import app.data2.KappaKey
import app.data2.LambdaKey
import app.data2.MuKey
import app.data2.NameKey
import app.data2.NuKey
import app.data2.OmicronKey
import app.data2.PiKey
import app.data2.ThetaKey
import app.data2.XiKey
import app.data2.ZetaKey
import kotlin.collections.listOf
import kotlin.jvm.functions.Function0

object ProbeList : Function0<List<Any?>> {
    override fun invoke(): List<Any?> {
        // The list order written here becomes the order of the returned names, from AlphaKey first
        // to PiKey last.
        val activeProbers = listOf<NameKey>(
            AlphaKey, BetaKey, GammaKey, DeltaKey, EpsilonKey, ZetaKey, EtaKey, ThetaKey,
            IotaKey, KappaKey, LambdaKey, MuKey, NuKey, XiKey, OmicronKey, PiKey
        )
        // map keeps both the order and the length, so the result always has sixteen entries.
        return activeProbers.map { it.decodeName() }
    }
}
