// Stand-in for kotlin.collections.CollectionsKt under its renamed members (c = listOf(element)).
package D7;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class N3_2 {
  public static <T> List<T> c(T element) {
    return CollectionsKt.listOf(element);
  }
}
