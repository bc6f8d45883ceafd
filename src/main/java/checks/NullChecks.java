package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks and helpers that compiled Kotlin code calls, handed on to Kotlin's Intrinsics.
 */
public final class NullChecks {

    public static void checkNotNull(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String stringPlus(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
