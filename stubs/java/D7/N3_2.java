// Stand-in for kotlin-stdlib's listOf(element) (CollectionsKt), under the name the app's files use.
package D7;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class N3_2 {
  public static <T> List<T> c(T element) {
    return CollectionsKt.listOf(element);
  }
}
