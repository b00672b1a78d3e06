package G6

// kotlin-reflect's classes under the names recaptcha/RecaptchaContinuation.kt writes in full.
typealias f_2 = kotlin.reflect.jvm.internal.impl.name.Name
typealias b_2 = kotlin.reflect.jvm.internal.impl.name.ClassId
