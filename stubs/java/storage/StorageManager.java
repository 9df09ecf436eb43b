// Stand-in for kotlin-reflect's LockBasedStorageManager: makes memoized functions.
package storage;

import kotlin.jvm.functions.Function1;

public class StorageManager {
  public MemoizedFunction createMemoizedFunction(Function1<Object, Object> compute) {
    return new MemoizedFunction(compute);
  }
}
