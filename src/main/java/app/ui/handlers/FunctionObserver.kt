/*
 * Wraps a one-argument function as a LiveData observer and forwards each changed value to it.
 * Equality and hash follow the wrapped function, so two wrappers around one function count as the
 * same observer.
 */
package app.ui.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public class FunctionObserver(
  private val kind: Int,
  private val `function`: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
  public override fun onChanged(value: Any?) {
    `function`.invoke(value)
  }

  public override fun getFunctionDelegate(): Function<*> = `function`

  public override fun equals(other: Any?): Boolean {
    val result: Boolean
    if (other is Observer<*> && other is FunctionAdapter) {
      result = `function` == other.functionDelegate
    } else {
      result = false
    }
    return result
  }

  public override fun hashCode(): Int = `function`.hashCode()
}
