/*
 * Implements the type constructor of a captured type around a single type projection from Kotlin
 * reflection's internal type system. Its built-ins and supertypes both come from the projection,
 * it has no type parameters or declaration descriptor, and it is never denotable. refine returns a
 * new instance over the refined projection.
 */
package types.captured

import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

class CapturedTypeConstructor(private val projection: TypeProjection) :
    kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor {
    /**
     * Starts null, and the code here never reads or assigns it after construction.
     */
    var newTypeConstructor: NewCapturedTypeConstructor? = null

    override fun getProjection(): TypeProjection {
        return projection
    }

    override fun getParameters(): List<TypeParameterDescriptor> {
        return emptyList()
    }

    override fun getBuiltIns(): KotlinBuiltIns {
        // Built-ins come from the projected type's constructor, whatever the projection's
        // variance.
        return projection.type.constructor.builtIns
    }

    /**
     * A captured type cannot be written in source, so it is never denotable.
     */
    override fun isDenotable(): Boolean = false
    override fun getDeclarationDescriptor(): TypeParameterDescriptor? = null
    /**
     * Only an OUT_VARIANCE projection supplies its own type as the single supertype. Every other
     * variance falls back to getBuiltIns().getNullableAnyType().
     */
    override fun getSupertypes(): Collection<KotlinType> {
        // For example, the supertypes are [String] for an out String projection and [Any?] for an
        // in String projection.
        val supertype = if (projection.projectionKind == Variance.OUT_VARIANCE) {
            projection.type
        } else {
            builtIns.nullableAnyType
        }

        return listOf(supertype)
    }

    /**
     * The new instance starts with newTypeConstructor null and does not copy it from this one.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor =
        CapturedTypeConstructor(projection.refine(kotlinTypeRefiner))

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }
}
