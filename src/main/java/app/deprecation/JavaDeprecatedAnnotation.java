/*
 * A holder class with no instances and an empty delegated-property table.
 */
package app.deprecation;

import kotlin.reflect.KProperty;

/**
 * The Java deprecation annotation whose arguments DeprecatedJavaSupplier builds; it delegates no
 * property of its own.
 */
final class JavaDeprecatedAnnotation {
    static final KProperty[] delegatedProperties = new KProperty[0];

    private JavaDeprecatedAnnotation() {
    }
}
