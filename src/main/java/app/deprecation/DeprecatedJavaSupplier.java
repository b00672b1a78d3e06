package app.deprecation;

import collections.Maps;

import constants.StringValue;

import core.Pair;

import kotlin.jvm.functions.Function0;

import names.Name;

import reflect.KProperty;

public final class DeprecatedJavaSupplier implements Function0 {
    public static final DeprecatedJavaSupplier INSTANCE = new DeprecatedJavaSupplier();

    /**
     * Each call returns a map with one pair: the deprecation message name mapped to the fixed text
     * "Deprecated in Java".
     */
    @Override
    public final Object invoke() {
        KProperty[] properties = JavaDeprecatedAnnotation.delegatedProperties;
        Name messageName = AnnotationNames.DEPRECATED_MESSAGE;
        StringValue message = new StringValue("Deprecated in Java");
        return Maps.mapOf(new Pair(messageName, message));
    }
}
