package J5

// kotlin-reflect's classes under the names recaptcha/RecaptchaContinuation.kt writes in full.
typealias g_2 = kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
