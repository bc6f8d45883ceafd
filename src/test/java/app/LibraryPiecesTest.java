/*
 * Checks small library classes one at a time under Robolectric: a read-through list that refuses
 * writes, BinaryImage equality against any image data, a reflective factory, and three UI helpers
 * that share a k_2 host. In the UI tests the host's A gets a View, B gets a PopupWindow wrapping
 * it, and D is expected to be null once the helper finishes. Each test builds its own objects, so
 * no state is shared between tests beyond the application context.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import androidx.core.view.WindowInsetsCompat;
import app.crash.BinaryImage;
import app.crash.CrashReport.Session.Event.Application.Execution.BinaryImageData;
import app.crash.ReadOnlyListWrapper;
import app.image.ReflectiveFactory;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ui.compat.InsetsListener;
import ui.compat.PopupShowRunnable;
import ui.compat.VisibilityListenerAdapter;
import ui.compat.k_2;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Robolectric's application, used to construct the test views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readOnlyListReadsThroughAndRejectsWrites() {
        // The backing list stays mutable; the "b" added after wrapping must show through the
        // wrapper, proving reads pass straight to the backing list.
        List<String> backing = new ArrayList<>(List.of("a"));
        ReadOnlyListWrapper<String> list = new ReadOnlyListWrapper<>(backing);
        backing.add("b");
        assertEquals(List.of("a", "b"), list);
        // Every write route, including iterator removal and writes through a subList, must throw,
        // and afterwards the backing list must still hold exactly a and b.
        for (ThrowingRunnable write : List.<ThrowingRunnable>of(() -> list.add("c"), () -> list.set(0, "c"),
                () -> list.remove(0), list::clear, () -> list.iterator().remove(), () -> list.subList(0, 1).add("c"))) {
            assertThrows(UnsupportedOperationException.class, write);
        }
        assertEquals(List.of("a", "b"), backing);
    }

    @Test
    public void binaryImageEqualsAnyImageDataByItsFourValues() {
        // The fifth constructor argument is null here, and equality is checked only against base
        // address, size, name and uuid. Changing any one of these four breaks equality.
        BinaryImage image = new BinaryImage(4096, 512, "lib", null, null);
        assertEquals(image, data(4096, 512, "lib", null));
        for (BinaryImageData other : List.of(data(1, 512, "lib", null), data(4096, 1, "lib", null),
                data(4096, 512, "x", null), data(4096, 512, "lib", "u"))) {
            assertNotEquals(image, other);
        }
        // A uuid of "u" against null is enough to make two images unequal; equal images must also
        // give equal hash codes.
        assertNotEquals(new BinaryImage(4096, 512, "lib", "u", null), image);
        assertEquals(new BinaryImage(4096, 512, "lib", "u", null).hashCode(),
                new BinaryImage(4096, 512, "lib", "u", null).hashCode());
        assertEquals("BinaryImage{baseAddress=4096, size=512, name=lib, uuid=null}", image.toString());
    }

    /**
     * Anonymous image data returning exactly the values passed in, so equality can be tested
     * against a type other than BinaryImage.
     */
    private static BinaryImageData data(long base, long size, String name, String uuid) {
        return new BinaryImageData() {
            public long getBaseAddress() { return base; }
            public String getName() { return name; }
            public long getSize() { return size; }
            public String getUuid() { return uuid; }
        };
    }

    @Test
    public void reflectiveFactoryMakesANewInstancePerCall() throws Exception {
        ReflectiveFactory<StringBuilder> factory = new ReflectiveFactory<>(StringBuilder.class);
        // Two calls must return two distinct objects.
        assertNotSame(factory.create(), factory.create());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void insetsAreRebuiltOnlyWhenTheTopChanges() {
        // A one-slot array lets the anonymous view record the insets it last received.
        WindowInsets[] seen = new WindowInsets[1];
        View view = new View(context) {
            @Override
            public WindowInsets onApplyWindowInsets(WindowInsets insets) {
                return seen[0] = insets;
            }
        };
        k_2 host = new k_2();
        host.A = new View(context);
        // While the host's A view is GONE, the listener must pass the insets on unchanged, as the
        // very same object.
        host.A.setVisibility(View.GONE);
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 50, 3, 4)).build();
        InsetsListener listener = new InsetsListener(host);
        listener.onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(in));
        assertSame(in, seen[0]);
        // Once the view is VISIBLE, the top inset is consumed: 50 becomes 0 in both the returned
        // and the delivered insets, while left 1, right 3 and bottom 4 are kept.
        host.A.setVisibility(View.VISIBLE);
        assertEquals(0, listener.onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(in)).getSystemWindowInsetTop());
        assertEquals(Insets.of(1, 0, 3, 4), seen[0].getSystemWindowInsets());
    }

    @Test
    public void popupFadesInWhenTheHostSaysSoElseShowsAtOnce() {
        // The two hosts differ only in layout. The view that was never laid out is shown at once
        // at full alpha; the one laid out to 10x10 starts at alpha 0 and reaches 1 after a second
        // of looper time. D ends null either way.
        k_2 now = popupHost();
        new PopupShowRunnable(now).run();
        assertTrue(now.B.isShowing());
        assertEquals(View.VISIBLE, now.A.getVisibility());
        assertEquals(1f, now.A.getAlpha(), 0);
        assertNull(now.D);

        k_2 fading = popupHost();
        fading.A.layout(0, 0, 10, 10);
        new PopupShowRunnable(fading).run();
        assertTrue(fading.B.isShowing());
        assertEquals(0f, fading.A.getAlpha(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, fading.A.getVisibility());
        assertEquals(1f, fading.A.getAlpha(), 0);
        assertNull(fading.D);
    }

    private k_2 popupHost() {
        k_2 host = new k_2();
        host.A = new View(context);
        // The view starts INVISIBLE inside a 10x10 popup, so any change of visibility or alpha
        // comes from the runnable.
        host.A.setVisibility(View.INVISIBLE);
        host.B = new PopupWindow(host.A, 10, 10);
        return host;
    }

    @Test
    public void visibilityAdapterShowsAtStartAndDropsTheFadeAtEnd() {
        k_2 host = new k_2();
        host.A = new View(context);
        host.A.setVisibility(View.INVISIBLE);
        host.A.setAlpha(0f);
        // The view is given a parent before the animation is built on it.
        new FrameLayout(context).addView(host.A);
        host.D = k0.o_2.b(host.A).a(0.5f);
        // Start must make the view VISIBLE; end must set alpha to 1 and clear D.
        VisibilityListenerAdapter adapter = new VisibilityListenerAdapter(host);
        adapter.onAnimationStart(host.A);
        assertEquals(View.VISIBLE, host.A.getVisibility());
        adapter.onAnimationEnd(host.A);
        assertEquals(1f, host.A.getAlpha(), 0);
        assertNull(host.D);
    }
}
