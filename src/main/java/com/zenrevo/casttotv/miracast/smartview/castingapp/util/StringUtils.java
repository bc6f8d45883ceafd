package com.zenrevo.casttotv.miracast.smartview.castingapp.util;

import kotlin.text.StringsKt;

public final class StringUtils {

    /**
     * Kotlin's String.replace(oldValue, newValue, ignoreCase); bit 4 of mask means ignoreCase was
     * left at its default (false).
     */
    public static String replace(String source, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(source, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
