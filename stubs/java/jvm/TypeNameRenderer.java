// Stand-in for kotlin.jvm.internal.TypeReference: a type named by its class, rendered as text.
package jvm;

import reflect.TypeDescriptor;

public class TypeNameRenderer implements TypeDescriptor {
  private final Class<?> type;
  private final boolean nullable;

  public TypeNameRenderer(Class<?> type, boolean nullable) {
    this.type = type;
    this.nullable = nullable;
  }

  /** The class name, simple or qualified, with "?" when nullable. */
  public String render(boolean qualified) {
    return (qualified ? type.getName() : type.getSimpleName()) + (nullable ? "?" : "");
  }
}
