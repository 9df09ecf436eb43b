// Stand-in for Fresco's CountingLruMap: entries in insertion order.
package collections;

import java.util.LinkedHashMap;

public class CountingMap extends LinkedHashMap<Object, Object> {
}
