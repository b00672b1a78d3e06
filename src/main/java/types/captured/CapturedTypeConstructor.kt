package types.captured

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor as b_2

import kotlin.reflect.jvm.internal.impl.types.TypeProjection as P_2
import kotlin.reflect.jvm.internal.impl.types.Variance as b0_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as v_2
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor as i_2

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as h

class CapturedTypeConstructor(private val projection: P_2) : b_2 {
    var b: i_2? = null

    init {
        val howThisTypeIsUsed = projection.projectionKind
    }

    override fun getProjection(): P_2 {
        return projection
    }

    override fun getParameters(): List<h> {
        return emptyList()
    }

    override fun getBuiltIns(): KotlinBuiltIns {
        val ret = projection.type.constructor.builtIns
        return ret
    }

    override fun isDenotable(): Boolean = false
    override fun getDeclarationDescriptor(): h? = null
    /**
     * Only an OUT_VARIANCE projection supplies its own type as the single supertype. Every other
     * variance falls back to l().o().
     */
    override fun getSupertypes(): Collection<v_2> {
        val supertype = if (projection.projectionKind == b0_2.OUT_VARIANCE) {
            projection.type
        } else {
            builtIns.nullableAnyType
        }

        return listOf(supertype)
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): b_2 = CapturedTypeConstructor(projection.refine(kotlinTypeRefiner))

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }
}
