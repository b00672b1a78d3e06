package L6

// kotlin-reflect's classes under the names recaptcha/RecaptchaContinuation.kt writes in full.
typealias a_2 = kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
typealias f_2 = kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
typealias i_2 = kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
typealias q = kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue.Value.NormalClass
typealias s_2 = kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue
typealias x_2 = kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue
