/*
 * Each invoke builds a new one-entry map pairing the Java deprecation annotation's message
 * parameter name with the constant string "Deprecated in Java". The single shared INSTANCE serves
 * every caller.
 */
package app.deprecation;

import kotlin.collections.MapsKt;

import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class DeprecatedJavaSupplier implements Function0 {
    public static final DeprecatedJavaSupplier INSTANCE = new DeprecatedJavaSupplier();

    @Override
    public final Object invoke() {
        Name messageName = JavaAnnotationMapper.INSTANCE.getDEPRECATED_ANNOTATION_MESSAGE$org_jetbrains_kotlin_descriptors_jvm();
        StringValue message = new StringValue("Deprecated in Java");
        return MapsKt.mapOf(new Pair(messageName, message));
    }
}
