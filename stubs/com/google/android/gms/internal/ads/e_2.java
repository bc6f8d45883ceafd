// Stand-in for the ads SDK's precondition helper.
package com.google.android.gms.internal.ads;

public class e_2 {
    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static void j(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " not in [0, " + size + ")");
        }
    }
}
