package K6

import kotlin.reflect.jvm.internal.impl.types.TypeProjection as P_2
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution as T_2
import kotlin.reflect.jvm.internal.impl.types.Variance as b0_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as v_2

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as V_2

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as h


class d_2(
        val b: T_2,
        val c: Boolean
) : T_2() {
    override fun isEmpty(): Boolean {
        return b.isEmpty()
    }

    /**
     * Unlike the other members, this returns the stored flag instead of delegating to b.
     */
    override fun approximateCapturedTypes(): Boolean {
        return c
    }

    override fun filterAnnotations(annotations: h): h {
        return b.filterAnnotations(annotations)
    }

    /**
     * A null result from b stays null. Otherwise g_2.k also gets the type's classifier, or null
     * when it is not a V_2.
     */
    override fun get(type: v_2): P_2? {
        return b.get(type)?.let {
            val classifier = type.constructor.declarationDescriptor
            createCapturedIfNeeded(it, classifier as? V_2)
        }
    }

    override fun approximateContravariantCapturedTypes(): Boolean {
        return b.approximateContravariantCapturedTypes()
    }

    override fun prepareTopLevelType(topLevelType: v_2, position: b0_2): v_2 {
        return b.prepareTopLevelType(topLevelType, position)
    }
}
