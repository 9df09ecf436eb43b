// Stand-in for kotlin-reflect's TypedArrayValue constant: array elements with the parameter's type.
package constants;

import java.util.List;

public class TypedArrayValue {
  public final List<Object> value;
  public final Object type;

  public TypedArrayValue(List<Object> value, Object type) {
    this.value = value;
    this.type = type;
  }
}
