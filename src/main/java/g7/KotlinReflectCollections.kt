package g7

// kotlin-reflect's classes under the names recaptcha/RecaptchaContinuation.kt writes in full.
typealias k_2 = kotlin.reflect.jvm.internal.impl.utils.CollectionsKt
