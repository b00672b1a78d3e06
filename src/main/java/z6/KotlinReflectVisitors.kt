package z6

// kotlin-reflect's classes under the names recaptcha/RecaptchaContinuation.kt writes in full.
typealias l_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
typealias m_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
typealias n_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.MethodAnnotationVisitor
typealias q = kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
