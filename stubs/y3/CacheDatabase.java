// Stand-in for DataTransport's event database: its cursor mapper and its event metadata row.
package y3;

public interface CacheDatabase {
    /** Maps the rows of a Cursor (given as value). */
    interface CursorMapper {
        Object mapCursorRows(Object value);
    }

    /** One metadata row of an event: name and value. */
    final class CacheRow {
        public final String name;
        public final String value;

        public CacheRow(String name, String value, Object unused) {
            this.name = name;
            this.value = value;
        }
    }
}
