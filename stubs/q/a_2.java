// Stand-in for the ArrayMap the ads SDK keeps in TaggedHolder's default kind.
package q;

import androidx.collection.ArrayMap;

public class a_2<K, V> extends ArrayMap<K, V> {
}
