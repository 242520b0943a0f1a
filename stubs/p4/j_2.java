// Stand-in for Kotlin's null-check intrinsics: hands on to kotlin-stdlib.
package p4;

import kotlin.jvm.internal.Intrinsics;

public class j_2 {
    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void i() {
        Intrinsics.throwNpe();
    }

    public static void j(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
