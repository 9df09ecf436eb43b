// Stand-in for androidx.datastore's SingleProcessDataStore companion: the paths of the files a data
// store is open on (c) and their lock (d).
package j2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Q_2 {
  public static final Set<String> c = new LinkedHashSet<>();
  public static final Object d = new Object();
}
