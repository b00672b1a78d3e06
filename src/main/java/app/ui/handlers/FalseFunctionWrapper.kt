/*
 * Adapts the shared FalseSupplier object as a function delegate, so all wrapper instances compare
 * equal to one another and share one hash.
 */
package app.ui.handlers

import kotlin.jvm.internal.FunctionAdapter

public class FalseFunctionWrapper : FunctionAdapter {
  public override fun getFunctionDelegate(): Function<*> = FalseSupplier

  public override fun equals(other: Any?): Boolean {
    val result: Boolean
    if (other is FalseFunctionWrapper) {
      result = FalseSupplier.equals(other.functionDelegate)
    } else {
      result = false
    }
    return result
  }

  public override fun hashCode(): Int = FalseSupplier.hashCode()
}
