/* Stand-in for kotlin-reflect's annotation argument visitor (an anonymous class of its annotation
   loader): collects the arguments by name, and at the end adds the annotation to the result when
   its class is known. */
package annotationloader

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
import recaptcha.RecaptchaContinuation

class AnnotationArgumentsVisitor(
    /** The arguments by name. */
    @JvmField val arguments: HashMap<Name?, ConstantValue<*>?>,
    /** The loader. */
    @JvmField val loader: AnnotationLoader,
    /** The annotation's class, when known. */
    @JvmField val annotationClass: ClassDescriptor?,
    /** The annotation's class id. */
    @JvmField val annotationClassId: ClassId,
    /** Where the loaded annotation goes. */
    @JvmField val result: MutableCollection<Any?>,
) : AnnotationArgumentVisitor {
    override fun visit(name: Name?, value: Any?) {
        arguments[name] = AnnotationLoader.createConstant(loader, name, value)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        arguments[name] = KClassValue(value)
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        arguments[name] = EnumValue(enumClassId, enumEntryName)
    }

    /** Nested annotation arguments are not collected. */
    override fun visitAnnotation(name: Name?, classId: ClassId): AnnotationArgumentVisitor? = null

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor = RecaptchaContinuation(loader, name, this)

    override fun visitEnd() {
        // AnnotationLoader makes these visitors with a null class, so this returns at once and
        // adds nothing; kotlin-reflect's visitor has the resolved class and adds the descriptor.
        val descriptor = annotationClass ?: return
        val namedArguments = HashMap<Name, ConstantValue<*>>()
        for ((name, value) in arguments) {
            if (name != null && value != null) namedArguments[name] = value
        }
        result.add(AnnotationDescriptorImpl(descriptor.defaultType, namedArguments, SourceElement.NO_SOURCE))
    }
}
