/* Stand-in for kotlin-reflect's annotation argument visitor (an anonymous class of its annotation
   loader): collects the arguments by name, and at the end adds the annotation to the result when
   its class is known. */
package n

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue
import J4.b_2
import recaptcha.RecaptchaContinuation

class e1_2(
    /** The arguments by name. */
    @JvmField val b: HashMap<Name?, ConstantValue<*>?>,
    /** The loader. */
    @JvmField val c: b_2,
    /** The annotation's class, when known. */
    @JvmField val d: ClassDescriptor?,
    /** The annotation's class id. */
    @JvmField val e: ClassId,
    /** Where the loaded annotation goes. */
    @JvmField val f: MutableCollection<Any?>,
) : AnnotationArgumentVisitor {
    override fun visit(name: Name?, value: Any?) {
        b[name] = b_2.e(c, name, value)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        b[name] = KClassValue(value)
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        b[name] = EnumValue(enumClassId, enumEntryName)
    }

    /** Nested annotation arguments are not collected. */
    override fun visitAnnotation(name: Name?, classId: ClassId): AnnotationArgumentVisitor? = null

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor = RecaptchaContinuation(c, name, this)

    override fun visitEnd() {
        val annotationClass = d ?: return
        val arguments = HashMap<Name, ConstantValue<*>>()
        for ((name, value) in b) {
            if (name != null && value != null) arguments[name] = value
        }
        f.add(AnnotationDescriptorImpl(annotationClass.defaultType, arguments, SourceElement.NO_SOURCE))
    }
}
