// Stand-in for the ads SDK's player analytics listener, passed to TaggedHolder kind 26's b(...),
// which hands it the player, the event flags and the flagged entries.
package b5;

import android.util.SparseArray;

public interface ex1 {
    void a(uv1 player, n6_2 flags, SparseArray<dx1> entries);
}
