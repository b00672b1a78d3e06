/*
 * An Error for reflection support missing at runtime. The no-argument constructor supplies a
 * default message, and the other constructors take a message and, optionally, a cause.
 */
package app.reflect

public class ReflectionNotFoundError : Error {
    public constructor() : super("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath")

    public constructor(message: String) : super(message)

    public constructor(message: String?, code: Int) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
