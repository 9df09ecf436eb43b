// Stand-in for kotlin-stdlib's collectionSizeOrDefault(iterable, 10) (CollectionsKt), under the name
// the app's files use.
package Ec;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
  public static int sizeOrDefault(Iterable<?> iterable) {
    return CollectionsKt.collectionSizeOrDefault(iterable, 10);
  }
}
