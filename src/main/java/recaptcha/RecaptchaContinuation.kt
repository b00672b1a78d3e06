/*
 * One class plays several unrelated roles, chosen by state and set by the constructor used. States
 * 0 and 1 are Task continuations for a reCAPTCHA Enterprise fallback. State 0 reacts to a failed
 * first call by fetching a token and chaining the next continuation. It then chains a state 1
 * instance, which refetches a refreshed token once if the retried call fails. States 2 to 4 are
 * kotlin-reflect annotation visitors. State 2 collects annotations per member signature, and state
 * 4 gathers array argument values. State 3 wraps one nested annotation inside such an array and,
 * on visitEnd, appends it to its state 4 parent's list.
 */
package recaptcha

import com.google.firebase.auth.internal.RecaptchaEnterpriseHelper

import android.util.Log

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzach
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth

import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.MethodAnnotationVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt

import annotationloader.AnnotationArgumentsVisitor
import annotationloader.AnnotationLoader
import annotationloader.MemberAnnotationCollector

import p1.H_2

// kotlin-reflect's metadata leaves out the companion's factories: the alias reaches them as Java members.
private typealias MemberSignatures = MemberSignature

class RecaptchaContinuation : Continuation<Any, Task<Any>>, MethodAnnotationVisitor, AnnotationArgumentVisitor, AnnotationArrayArgumentVisitor {

    // Selects which of the behaviours carried by this class an instance performs;
    // the other fields hold different objects depending on it.
    @JvmField
    var state: Int = 0

    /**
     * Holds, by state: 0 the FirebaseAuth, 1 the RecaptchaEnterpriseHelper, 2 the list of
     * collected annotations, 3 the nested annotation's argument visitor, 4 the AnnotationLoader.
     */
    @JvmField
    var auth: Any? = null

    /**
     * Holds, by state: 0 and 1 the tenant string, 2 the MemberAnnotationCollector, 3 the parent
     * state 4 instance, 4 the argument Name, which may be null.
     */
    @JvmField
    var tenantId: Any? = null

    /**
     * Holds, by state: 0 and 1 the continuation that runs after a token arrives, 2 the collector
     * again, 3 the list the loader fills with the nested descriptor, 4 the
     * AnnotationArgumentsVisitor that receives the finished array.
     */
    @JvmField
    var continuation: Any? = null

    /**
     * Holds, by state: 0 and 1 the RecaptchaAction, 2 the MemberSignature, 3 the nested argument
     * visitor (the same object as auth), 4 the list of array elements.
     */
    @JvmField
    var recaptchaAction: Any? = null

    /**
     * Leaves every other field null, so auth, tenantId, continuation and recaptchaAction must be
     * assigned before then() runs; state 0 casts auth to a non-null FirebaseAuth.
     */
    constructor() {
        this.state = 0
    }

    /**
     * State 4 collects argument values into the list in recaptchaAction. visitEnd() hands them to the
     * visitor once the argument ends.
     */
    constructor(
        loader: AnnotationLoader,
        name: Name?,
        argumentVisitor: AnnotationArgumentsVisitor
    ) {
        this.state = 4
        auth = loader
        tenantId = name
        continuation = argumentVisitor
        recaptchaAction = ArrayList<Any?>()
    }

    /**
     * Built by then() in state 0 as the retry step after the first token fetch.
     */
    constructor(
        tenantId: String?,
        helper: RecaptchaEnterpriseHelper,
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
     * State 3 is a nested annotation. The parent must be a state 4 instance, because visitEnd() adds to
     * the parent's recaptchaAction list.
     */
    constructor(
        argumentVisitor: AnnotationArgumentsVisitor,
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
        collector: MemberAnnotationCollector,
        signature: MemberSignature
    ) {
        this.state = 2
        continuation = collector
        tenantId = collector
        recaptchaAction = signature
        // Annotations for this signature gather here. They are stored only by visitEnd(), and only if any
        // were seen.
        auth = ArrayList<Any?>()
    }

    /**
     * Used in state 3: named arguments of the nested annotation are forwarded to its own argument
     * visitor, kept in recaptchaAction.
     */
    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? {
        return (recaptchaAction as AnnotationArgumentVisitor).visitArray(name)
    }

    /**
     * Used in state 4: each enum element of the array is appended to the element list in order.
     */
    override fun visitEnum(classId: ClassId, entryName: Name) {
        (recaptchaAction as ArrayList<Any?>).add(EnumValue(classId, entryName))
    }

    override fun visitAnnotation(name: Name?, classId: ClassId): AnnotationArgumentVisitor? {
        return (recaptchaAction as AnnotationArgumentVisitor).visitAnnotation(name, classId)
    }

    /**
     * State 2, for a parameter annotation. The method signature plus the index gives a
     * per-parameter key. The list already stored for that key is reused, so several annotations on
     * one parameter accumulate in one list.
     */
    override fun visitParameterAnnotation(index: Int, classId: ClassId, source: SourceElement): AnnotationArgumentsVisitor {
        val signature = recaptchaAction as MemberSignature
        val parameterSignature = MemberSignatures.Companion.fromMethodSignatureAndParameterIndex(signature, index)
        val collector = continuation as MemberAnnotationCollector
        var annotations = collector.annotationsBySignature[parameterSignature] as MutableList<Any?>?
        if (annotations == null) {
            annotations = ArrayList()
            collector.annotationsBySignature[parameterSignature] = annotations
        }
        return collector.loader.loadAnnotationIfNotSpecial(classId, source, annotations)
    }

    override fun visitEnd() {
        // Any state other than 2 or 3 falls to the else branch, which expects state 4's field
        // layout.
        when (state) {
            2 -> {
                val annotations = auth as ArrayList<Any?>
                // An empty list is never stored, so signatures with no annotations leave no entry
                // in annotationsBySignature.
                if (annotations.isNotEmpty()) {
                    (tenantId as MemberAnnotationCollector).annotationsBySignature[recaptchaAction as MemberSignature] = annotations
                }
            }

            // The nested visitor is ended before its list is read. single() then throws unless
            // that list holds exactly one descriptor.
            3 -> {
                (auth as AnnotationArgumentVisitor).visitEnd()
                ((tenantId as RecaptchaContinuation).recaptchaAction as ArrayList<Any?>)
                    .add(AnnotationValue((continuation as ArrayList<Any?>).single() as AnnotationDescriptor))
            }

            else -> {
                val elements = recaptchaAction as ArrayList<Any?>
                val argumentVisitor = continuation as AnnotationArgumentsVisitor
                // A null argument name stores nothing, and the collected elements are discarded.
                val name = tenantId as Name?
                if (name != null) {
                    val parameter = DescriptorResolverUtils.getAnnotationParameterByName(name, argumentVisitor.annotationClass as ClassDescriptor)
                    if (parameter != null) {
                        val arguments = argumentVisitor.arguments
                        // compact is applied before wrapping, and the array is typed with the
                        // parameter's declared type.
                        val values = CollectionsKt.compact(elements) as List<ConstantValue<*>>
                        arguments[name] = TypedArrayValue(values, parameter.type)
                    } else if (argumentVisitor.loader.isImplicitRepeatableContainer(argumentVisitor.annotationClassId) && name.asString() == "value") {
                        val annotationValues = elements.filterIsInstance<AnnotationValue>()
                        val result = argumentVisitor.result
                        for (annotationValue in annotationValues) {
                            result.add(annotationValue.value)
                        }
                    }
                }
            }
        }
    }

    /**
     * State 4 meets an annotation inside an array. The new state 3 child gets this instance as its
     * parent, so its visitEnd appends into this element list.
     */
    override fun visitAnnotation(classId: ClassId): AnnotationArgumentVisitor {
        val annotations = ArrayList<Any?>()
        val argumentVisitor = (auth as AnnotationLoader).loadAnnotation(classId, SourceElement.NO_SOURCE, annotations)
        return RecaptchaContinuation(argumentVisitor, this, annotations)
    }

    override fun visit(name: Name?, value: Any?) {
        (recaptchaAction as AnnotationArgumentVisitor).visit(name, value)
    }

    override fun visitEnum(name: Name?, classId: ClassId, entryName: Name) {
        (recaptchaAction as AnnotationArgumentVisitor).visitEnum(name, classId, entryName)
    }

    /**
     * State 2, for an annotation on the member itself: the loader appends into the list held in
     * auth, which visitEnd stores.
     */
    override fun visitAnnotation(classId: ClassId, source: SourceElement): AnnotationArgumentVisitor? {
        return (tenantId as MemberAnnotationCollector).loader.loadAnnotationIfNotSpecial(classId, source, auth as ArrayList<Any?>)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        (recaptchaAction as AnnotationArgumentVisitor).visitClassLiteral(name, value)
    }

    /**
     * A class literal inside an array is wrapped as a normal-class KClassValue and appended.
     */
    override fun visitClassLiteral(value: ClassLiteralValue) {
        (recaptchaAction as ArrayList<Any?>).add(KClassValue(KClassValue.Value.NormalClass(value)))
    }

    /**
     * Plain array values are turned into constants by the loader, using the argument name in
     * tenantId.
     */
    override fun visit(value: Any?) {
        (recaptchaAction as ArrayList<Any?>).add(AnnotationLoader.createConstant(auth as AnnotationLoader, tenantId as Name?, value))
    }

    override fun then(task: Task<Any>): Task<Any> {
        return when (state) {
            0 -> {
                val action = recaptchaAction as RecaptchaAction?
                val firebaseAuth = auth as FirebaseAuth
                val tenant = tenantId as String?
                val nextContinuation = continuation as Continuation<*, *>
                // A successful first call passes through as a new completed task holding the same
                // result.
                if (task.isSuccessful) {
                    Tasks.forResult(task.result)
                } else {
                    val exception = task.exception
                    Preconditions.checkNotNull(exception)
                    // Only failures that zzach.zzc accepts take the fallback; all others are
                    // logged and returned as a failed task.
                    if (zzach.zzc(exception)) {
                        if (Log.isLoggable(TAG, Log.INFO)) {
                            Log.i(TAG, "Falling back to recaptcha enterprise flow for action " + action)
                        }
                        // The helper is created on first fallback and published while holding the
                        // lock on firebaseAuth, by the first caller only.
                        if (firebaseAuth.getRecaptchaHelper() == null) {
                            val newHelper = RecaptchaEnterpriseHelper(8)
                            newHelper.tokens = HashMap<Any?, Any?>()
                            newHelper.app = firebaseAuth.app
                            newHelper.auth = firebaseAuth
                            newHelper.clientFactory = RecaptchaClientFactory()
                            // The null check is repeated under the lock. If another caller
                            // published a helper first, newHelper is dropped, and the helper read
                            // below is the published one.
                            synchronized(firebaseAuth) {
                                if (firebaseAuth.recaptchaHelper == null) firebaseAuth.recaptchaHelper = newHelper
                            }
                        }
                        val helper = firebaseAuth.getRecaptchaHelper()
                        val tokenContinuation = nextContinuation as H_2
                        // The first token fetch passes false. The state 1 retry passes true, the
                        // flag its log ties to refreshing the config.
                        val tokenTask = helper.getToken(tenant, false, action) as Task<Any>
                        val retryContinuation = RecaptchaContinuation(
                            tenant,
                            helper,
                            action,
                            tokenContinuation
                        )
                        // The order is token task, then the token continuation that redoes the
                        // call, then the state 1 instance, which sees the result of that retried
                        // call.
                        tokenTask.continueWithTask(
                            tokenContinuation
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
                // State 1, and any other non-zero state, handles the outcome of the retried call.
                var result = task
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Preconditions.checkNotNull(exception)
                    // Only failures that zzach.zzb accepts get a second token fetch. That new
                    // chain ends with the same continuation and no further state 1 step, so this
                    // retry happens at most once.
                    if (zzach.zzb(exception)) {
                        val tenant = tenantId as String?
                        if (Log.isLoggable(TAG, Log.INFO)) {
                            Log.i(TAG, "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + tenant)
                        }
                        val action = recaptchaAction as RecaptchaAction?
                        result = ((auth as RecaptchaEnterpriseHelper).getToken(tenant, true, action) as Task<Any>)
                            .continueWithTask(continuation as Continuation<Any, Task<Any>>)
                    }
                }
                // Successes, and failures that zzach.zzb does not accept, are returned unchanged.
                result
            }
        }
    }

    companion object {
        private const val TAG = "RecaptchaCallWrapper"
    }
}
