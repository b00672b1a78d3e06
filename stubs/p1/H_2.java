/* Stand-in for firebase-auth's continuation (not served) that repeats a call with the recaptcha
   token it is given. */
package p1;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface H_2 extends Continuation<Object, Task<Object>> {
}
