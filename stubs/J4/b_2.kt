/* Stand-in for kotlin-reflect's binary-class annotation loader, whose loading members kotlin-reflect
   keeps protected. Without a module here it resolves no annotation class: its visitors collect an
   annotation's arguments, and no class counts as a repeatable annotation's container. */
package J4

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory
import n.e1_2

class b_2 {
    /** Whether classId is the implicit container of a repeatable annotation. */
    fun A(classId: ClassId): Boolean = false

    /** The visitor that loads one annotation of classId into result. */
    fun B(classId: ClassId, source: SourceElement, result: MutableList<Any?>): e1_2 =
        e1_2(HashMap(), this, null, classId, result)

    /** As B, for annotations that are not the loader's special ones. */
    fun C(classId: ClassId, source: SourceElement, result: MutableList<Any?>): e1_2 = B(classId, source, result)

    companion object {
        /** The constant for an argument's plain value. */
        @JvmStatic
        fun e(loader: b_2, name: Name?, value: Any?): ConstantValue<*>? =
            ConstantValueFactory.INSTANCE.createConstantValue(value, null)
    }
}
