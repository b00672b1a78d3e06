package recaptcha

import com.google.firebase.auth.internal.RecaptchaEnterpriseHelper as V_2

import android.util.Log

import com.google.android.gms.common.internal.Preconditions as K_2
import com.google.android.gms.internal.firebase_auth_api.zzach
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as Q_2

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as T_2

import n.e1_2

import p1.H_2

class RecaptchaContinuation : Continuation<Any, Task<Any>>, z6.n_2, z6.l_2, z6.m_2 {

    // Selects which of the behaviours carried by this class an instance performs;
    // the other fields hold different objects depending on it.
    @JvmField
    var state: Int = 0

    @JvmField
    var auth: Any? = null

    @JvmField
    var tenantId: Any? = null

    @JvmField
    var continuation: Any? = null

    @JvmField
    var recaptchaAction: Any? = null

    /**
     * State 0 is filled in by direct writes to the fields before then() runs: auth is a
     * FirebaseAuth, tenantId a String?, recaptchaAction a RecaptchaAction?, continuation the token
     * continuation.
     */
    constructor() {
        this.state = 0
    }

    /**
     * State 4 collects argument values into the list in recaptchaAction. e() hands them to the
     * visitor once the argument ends.
     */
    constructor(
        loader: J4.b_2,
        name: G6.f_2?,
        argumentVisitor: e1_2
    ) {
        this.state = 4
        auth = loader
        tenantId = name
        continuation = argumentVisitor
        recaptchaAction = ArrayList<Any?>()
    }

    constructor(
        tenantId: String?,
        helper: V_2,
        recaptchaAction: RecaptchaAction?,
        continuation: H_2
    ) {
        this.state = 1
        this.tenantId = tenantId
        auth = helper
        this.recaptchaAction = recaptchaAction
        this.continuation = continuation
    }

    /**
     * State 3 is a nested annotation. The parent must be a state 4 instance, because e() adds to
     * the parent's recaptchaAction list.
     */
    constructor(
        argumentVisitor: e1_2,
        parent: RecaptchaContinuation,
        annotations: ArrayList<Any?>
    ) {
        this.state = 3
        auth = argumentVisitor
        tenantId = parent
        continuation = annotations
        recaptchaAction = argumentVisitor
    }

    constructor(
        collector: q4.a_2,
        signature: z6.q
    ) {
        this.state = 2
        continuation = collector
        this.state = 2
        tenantId = collector
        recaptchaAction = signature
        // Annotations for this signature gather here. They are stored only by e(), and only if any
        // were seen.
        auth = ArrayList<Any?>()
    }

    override fun visitArray(name: G6.f_2?): z6.m_2? {
        return (recaptchaAction as z6.l_2).visitArray(name)
    }

    override fun visitEnum(classId: G6.b_2, entryName: G6.f_2) {
        (recaptchaAction as ArrayList<Any?>).add(L6.i_2(classId, entryName))
    }

    override fun visitAnnotation(name: G6.f_2?, classId: G6.b_2): z6.l_2? {
        return (recaptchaAction as z6.l_2).visitAnnotation(name, classId)
    }

    override fun visitParameterAnnotation(index: Int, classId: G6.b_2, source: m6.a_2): e1_2 {
        val signature = recaptchaAction as z6.q
        // Each parameter gets its own key: the method signature plus "@" and the index, e.g. "m"
        // and 2 give "m@2".
        val parameterSignature = z6.q.Companion.fromMethodSignatureAndParameterIndex(signature, index)
        val collector = continuation as q4.a_2
        var annotations = (collector.c as HashMap<Any?, Any?>)[parameterSignature] as MutableList<Any?>?
        if (annotations == null) {
            annotations = ArrayList()
            (collector.c as HashMap<Any?, Any?>)[parameterSignature] = annotations
        }
        return (collector.b as J4.b_2).C(classId, source, annotations)
    }

    override fun visitEnd() {
        when (state) {
            2 -> {
                val annotations = auth as ArrayList<Any?>
                // Signatures without annotations get no map entry.
                if (annotations.isNotEmpty()) {
                    ((tenantId as q4.a_2).c as HashMap<Any?, Any?>)[recaptchaAction as z6.q] = annotations
                }
            }

            3 -> {
                (auth as z6.l_2).visitEnd()
                ((tenantId as RecaptchaContinuation).recaptchaAction as ArrayList<Any?>)
                    .add(L6.a_2((continuation as ArrayList<Any?>).single() as i6.b_2))
            }

            else -> {
                val elements = recaptchaAction as ArrayList<Any?>
                val argumentVisitor = continuation as e1_2
                val name = tenantId as G6.f_2?
                if (name != null) {
                    val parameter = J5.g_2.getAnnotationParameterByName(name, argumentVisitor.d as h6.e_2)
                    if (parameter != null) {
                        val arguments = argumentVisitor.b as HashMap<Any?, Any?>
                        val values = g7.k_2.compact(elements) as List<ConstantValue<*>>
                        val type = (parameter as T_2).type
                        arguments[name] = L6.x_2(values, type)
                    } else if ((argumentVisitor.c as J4.b_2).A(argumentVisitor.e as G6.b_2) && name.asString() == "value") {
                        val annotationValues = elements.filterIsInstance<L6.a_2>()
                        val result = argumentVisitor.f as MutableCollection<Any?>
                        for (annotationValue in annotationValues) {
                            result.add(annotationValue.value as i6.b_2)
                        }
                    }
                }
            }
        }
    }

    /**
     * Valid only in state 4, where auth holds the loader.
     */
    override fun visitAnnotation(classId: G6.b_2): z6.l_2 {
        val annotations = ArrayList<Any?>()
        val source = Q_2.NO_SOURCE
        val argumentVisitor = (auth as J4.b_2).B(classId, source, annotations)
        return RecaptchaContinuation(argumentVisitor, this, annotations)
    }

    override fun visit(name: G6.f_2?, value: Any?) {
        (recaptchaAction as z6.l_2).visit(name, value)
    }

    override fun visitEnum(name: G6.f_2?, classId: G6.b_2, entryName: G6.f_2) {
        (recaptchaAction as z6.l_2).visitEnum(name, classId, entryName)
    }

    /**
     * Valid only in state 2, where tenantId holds the collector and auth the list.
     */
    override fun visitAnnotation(classId: G6.b_2, source: m6.a_2): z6.l_2? {
        return ((tenantId as q4.a_2).b as J4.b_2).C(classId, source, auth as ArrayList<Any?>)
    }

    override fun visitClassLiteral(name: G6.f_2?, value: L6.f_2) {
        (recaptchaAction as z6.l_2).visitClassLiteral(name, value)
    }

    override fun visitClassLiteral(value: L6.f_2) {
        (recaptchaAction as ArrayList<Any?>).add(L6.s_2(L6.q(value)))
    }

    override fun visit(value: Any?) {
        (recaptchaAction as ArrayList<Any?>).add(J4.b_2.e(auth as J4.b_2, tenantId as G6.f_2?, value))
    }

    override fun then(task: Task<Any>): Task<Any> {
        return when (state) {
            0 -> {
                val action = recaptchaAction as RecaptchaAction?
                val firebaseAuth = auth as FirebaseAuth
                val tenant = tenantId as String?
                val nextContinuation = continuation as Continuation<*, *>
                // A successful first attempt passes its result through unchanged.
                if (task.isSuccessful) {
                    Tasks.forResult(task.result)
                } else {
                    val exception = task.exception
                    K_2.checkNotNull(exception)
                    if (zzach.zzc(exception)) {
                        if (Log.isLoggable(TAG, Log.INFO)) {
                            Log.i(TAG, "Falling back to recaptcha enterprise flow for action " + action)
                        }
                        // The helper is created on first fallback and published while holding the
                        // lock on firebaseAuth, by the first caller only.
                        if (firebaseAuth.g() == null) {
                            val app = firebaseAuth.a_3
                            val clientFactory = RecaptchaClientFactory()
                            val newHelper = V_2(8)
                            newHelper.b = HashMap<Any?, Any?>()
                            newHelper.d = app
                            newHelper.e = firebaseAuth
                            newHelper.f = clientFactory
                            synchronized(firebaseAuth) {
                                if (firebaseAuth.j == null) firebaseAuth.j = newHelper
                            }
                        }
                        val helper = firebaseAuth.g()
                        val tokenContinuation = nextContinuation as H_2
                        val tokenTask = helper.L(tenant, false, action) as Task<Any>
                        // State 1 watches the result of the token continuation and gets one
                        // refresh attempt.
                        val retryContinuation = RecaptchaContinuation(
                            tenant,
                            helper,
                            action,
                            tokenContinuation
                        )
                        tokenTask.continueWithTask(
                            tokenContinuation as Continuation<Any, Task<Any>>
                        ).continueWithTask(
                            retryContinuation
                        )
                    } else {
                        Log.e(TAG, "Initial task failed for action " + action + "with exception - " + exception?.message)
                        Tasks.forException(exception!!)
                    }
                }
            }

            else -> {
                var result = task
                if (!task.isSuccessful) {
                    val exception = task.exception
                    K_2.checkNotNull(exception)
                    if (zzach.zzb(exception)) {
                        val loggable = Log.isLoggable(TAG, Log.INFO)
                        val tenant = tenantId as String?
                        if (loggable) {
                            Log.i(TAG, "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + tenant)
                        }
                        val action = recaptchaAction as RecaptchaAction?
                        result = ((auth as V_2).L(tenant, true, action) as Task<Any>)
                            .continueWithTask(continuation as Continuation<Any, Task<Any>>)
                    }
                }
                result
            }
        }
    }

    companion object {
        private const val TAG = "RecaptchaCallWrapper"
    }
}
