package K6

import X6.P_2
import X6.T_2
import X6.b0_2
import X6.v_2

import h6.V_2

import i6.h

import l3.g_2

class d_2(
        val b: T_2,
        val c: Boolean
) : T_2() {
    override fun a(): Boolean {
        return b.a()
    }

    /**
     * Unlike the other members, this returns the stored flag instead of delegating to b.
     */
    override fun b(): Boolean {
        return c
    }

    override fun c(annotations: h): h {
        return b.c(annotations)
    }

    /**
     * A null result from b stays null. Otherwise g_2.k also gets the type's classifier, or null
     * when it is not a V_2.
     */
    override fun d(type: v_2): P_2? {
        return b.d(type)?.let {
            val classifier = type.y0().n()
            g_2.k(it, classifier as? V_2)
        }
    }

    override fun e(): Boolean {
        return b.e()
    }

    override fun f(topLevelType: v_2, position: b0_2): v_2 {
        return b.f(topLevelType, position)
    }
}
