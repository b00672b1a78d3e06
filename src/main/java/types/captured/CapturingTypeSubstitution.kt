/*
 * Wraps another TypeSubstitution: get runs each projection it substitutes through
 * createCapturedIfNeeded, so a use-site variance that differs from the parameter's becomes a
 * captured type. Every other member answers as the wrapped substitution does. approximateCaptured
 * is fixed at construction and decides whether callers approximate those captured types.
 */
package types.captured

import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.KotlinType

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations


class CapturingTypeSubstitution(
        val substitution: TypeSubstitution,
        val approximateCaptured: Boolean
) : TypeSubstitution() {
    /**
     * An empty wrapped substitution makes this one empty too, so no capturing can take place.
     */
    override fun isEmpty(): Boolean {
        return substitution.isEmpty()
    }

    /**
     * Unlike the other members, this returns the stored flag instead of delegating to substitution.
     */
    override fun approximateCapturedTypes(): Boolean {
        return approximateCaptured
    }

    override fun filterAnnotations(annotations: Annotations): Annotations {
        return substitution.filterAnnotations(annotations)
    }

    /**
     * A null result of substitution stays null. Otherwise createCapturedIfNeeded gets the type's classifier, or null
     * when it is not a TypeParameterDescriptor.
     */
    override fun get(type: KotlinType): TypeProjection? {
        return substitution.get(type)?.let {
            // For a class type the classifier is not a type parameter, so the projection comes
            // back unchanged.
            createCapturedIfNeeded(it, type.constructor.declarationDescriptor as? TypeParameterDescriptor)
        }
    }

    override fun approximateContravariantCapturedTypes(): Boolean {
        return substitution.approximateContravariantCapturedTypes()
    }

    override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType {
        return substitution.prepareTopLevelType(topLevelType, position)
    }
}
