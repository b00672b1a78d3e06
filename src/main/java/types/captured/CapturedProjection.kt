/*
 * Depends only on its two arguments and keeps no state.
 */
package types.captured

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * The projection that CapturingTypeSubstitution substitutes for a type parameter: unchanged
 * without a parameter or when invariant, invariant when its variance is the parameter's own, and
 * captured otherwise. kotlin-reflect keeps its own version of this private.
 */
fun createCapturedIfNeeded(projection: TypeProjection, parameter: TypeParameterDescriptor?): TypeProjection =
    when {
        // The projection object itself is returned here, not a new one.
        parameter == null || projection.projectionKind == Variance.INVARIANT -> projection
        // A parameter declared out T with the projection out String gives plain String, since the
        // declaration already means out. Otherwise, out String for an invariant T, or in String
        // for an out T, becomes a captured type.
        parameter.variance == projection.projectionKind -> TypeProjectionImpl(projection.type)
        else -> TypeProjectionImpl(CapturedTypeConstructorKt.createCapturedType(projection))
    }
