/*
 * Shared no-argument function that always returns the boxed value false.
 */
package app.ui.handlers

public object FalseSupplier : Function0<Any> {
  public override fun invoke(): Any = false
}
