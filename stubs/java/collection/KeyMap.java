// Stand-in for androidx ArrayMap.
package collection;

import java.util.HashMap;

public class KeyMap<K, V> extends HashMap<K, V> {
}
