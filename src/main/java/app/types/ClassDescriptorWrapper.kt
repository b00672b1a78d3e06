/*
 * Presents a ClassDescriptor as an ImplicitReceiver whose type is the class's default type.
 * Equality and hash code follow the wrapped descriptor, so two wrappers around the same descriptor
 * match as map keys or set entries.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitReceiver

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassDescriptorWrapper(private val classDescriptor: ClassDescriptor) :
    ImplicitReceiver {
    override fun equals(other: Any?): Boolean {
        // Null or any other type gives false, because the safe cast yields null.
        return classDescriptor == (other as? ClassDescriptorWrapper)?.classDescriptor
    }
    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }
    override fun getType(): KotlinType =
        classDescriptor.defaultType

    override fun toString(): String {
        return  "Class{" + classDescriptor.defaultType + "}"
    }
}
