package h6

// kotlin-reflect's classes under the names recaptcha/RecaptchaContinuation.kt writes in full.
typealias e_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
