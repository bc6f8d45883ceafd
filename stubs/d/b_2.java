// Stand-in for an ad SDK internal check helper: d(value) requires a non-null value.
package d;

import java.util.Objects;

public class b_2 {

    public static void d(Object value) {
        Objects.requireNonNull(value);
    }
}
