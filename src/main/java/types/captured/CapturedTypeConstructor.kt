package types.captured

import K6.b_2

import X6.P_2
import X6.b0_2
import X6.v_2

import Y6.i_2

import h6.h

class CapturedTypeConstructor(val projection: P_2) : b_2 {
    var b: i_2? = null

    init {
        val howThisTypeIsUsed = projection.a()
    }

    override fun a(): P_2 {
        return projection
    }

    override fun getParameters(): List<h> {
        return emptyList()
    }

    override fun l(): e6.i_2 {
        val ret = projection.b().y0().l()
        return ret
    }

    override fun m(): Boolean = false
    override fun n(): h? = null
    /**
     * Only an OUT_VARIANCE projection supplies its own type as the single supertype. Every other
     * variance falls back to l().o().
     */
    override fun o(): Collection<v_2> {
        val supertype = if (projection.a() == b0_2.OUT_VARIANCE) {
            projection.b()
        } else {
            l().o()
        }

        return listOf(supertype)
    }

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }
}
