// Stand-in for kotlin-stdlib's CollectionsKt under the names the app's files use: U = singleOrNull,
// P = plus.
package Ec;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class q_2 {
  public static <T> T U(List<? extends T> list) {
    return CollectionsKt.singleOrNull(list);
  }

  public static <T> List<T> P(Collection<? extends T> collection, Iterable<? extends T> elements) {
    return CollectionsKt.plus(collection, elements);
  }
}
