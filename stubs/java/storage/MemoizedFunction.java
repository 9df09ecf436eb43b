// Stand-in for kotlin-reflect's MemoizedFunctionToNotNull: computes each key once and keeps the result.
package storage;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class MemoizedFunction {
  private final Function1<Object, Object> compute;
  private final Map<Object, Object> values = new HashMap<>();

  MemoizedFunction(Function1<Object, Object> compute) {
    this.compute = compute;
  }

  public synchronized Object invoke(Object key) {
    Object value = values.get(key);
    if (value == null) {
      value = compute.invoke(key);
      values.put(key, value);
    }
    return value;
  }
}
