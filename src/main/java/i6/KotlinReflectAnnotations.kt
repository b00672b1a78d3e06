package i6

// kotlin-reflect's classes under the names recaptcha/RecaptchaContinuation.kt writes in full.
typealias b_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
