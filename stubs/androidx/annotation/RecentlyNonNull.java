// Stand-in for the Android SDK android.jar's androidx.annotation.RecentlyNonNull, which no served artifact
// holds: a marker annotation with no members.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
