package app.types

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** A key that stands for a type, as ClassDescriptorWrapper does for its class. */
interface ClassKey {
    val type: KotlinType
}
