// Stand-in for the ads SDK's future combiner: o(futures).b(task, executor) runs task on executor once every
// future is done; the returned future gets the task's result or error.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import b5.ra1;
import b5.x30;

public class r8_2 {
    private final List<ra1> futures;

    private r8_2(List<ra1> futures) {
        this.futures = futures;
    }

    public static r8_2 o(List<ra1> futures) {
        return new r8_2(new ArrayList<>(futures));
    }

    public ra1 b(final Callable<?> task, final Executor executor) {
        final ra1 result = new ra1();
        final Runnable start = () -> executor.execute(() -> {
            try {
                result.a(task.call());
            } catch (Exception e) {
                result.c(e);
            }
        });
        if (futures.isEmpty()) {
            start.run();
        }
        final AtomicInteger left = new AtomicInteger(futures.size());
        for (ra1 future : futures) {
            future.b(() -> {
                if (left.decrementAndGet() == 0) {
                    start.run();
                }
            }, x30.f);
        }
        return result;
    }
}
