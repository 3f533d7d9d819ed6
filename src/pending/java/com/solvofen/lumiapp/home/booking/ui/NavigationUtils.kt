/*
 * Stateless helpers for camera surface combinations and string building, on one shared object. The
 * same object also serves two interfaces: a predicate that always answers true, and a factory that
 * builds its result from a registry lookup.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import com.solvofen.lumiapp.data.models.Order
import java.util.ArrayList

object NavigationUtils : o.a_2<Void?, Boolean>, E4.d_2<Any> {

    @JvmStatic
    fun accumulateSurfaceConfig(type: SurfaceConfig.ConfigType, size: SurfaceConfig.ConfigSize, builder: SurfaceCombination, configs: ArrayList<SurfaceCombination>, currentBuilder: SurfaceCombination): SurfaceCombination {
        builder.addSurfaceConfig(SurfaceConfig.create(type, size))
        configs.add(currentBuilder)
        return SurfaceCombination()
    }

    @JvmStatic
    fun appendOrderAndSuffix(builder: StringBuilder, order: Order, suffix: String): String {
        builder.append(order)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendClassName(builder: kotlin.jvm.internal.r_2, clz: Class<*>, stringBuilder: StringBuilder): String {
        stringBuilder.append(builder.b(clz))
        return stringBuilder.toString()
    }

    @JvmStatic
    fun validateIndices(p1: Int, p2: Int, p3: Int, p4: Int, p5: Int) {
        n1.a_2.a(p1)
        n1.a_2.a(p2)
        n1.a_2.a(p3)
        n1.a_2.a(p4)
        n1.a_2.a(p5)
    }

    /**
     * Returns true for every input, including null.
     */
    override fun apply_2(p1: Void?): Boolean {
        return true
    }

    /**
     * Pairs the set looked up for y5.d_2 with the single y5.c_2 instance created below, which
     * every call shares.
     */
    override fun k(componentRegistry: E4.q_2): Any {
        val set = componentRegistry.h(y5.d_2::class.java)
        // Double-checked lazy creation of the shared instance.
        var registrar = y5.c_2.b
        if (registrar == null) {
            synchronized(y5.c_2::class.java) {
                registrar = y5.c_2.b
                if (registrar == null) {
                    registrar = y5.c_2()
                    y5.c_2.b = registrar
                }
            }
        }
        return y5.b_2(set, registrar)
    }
}
