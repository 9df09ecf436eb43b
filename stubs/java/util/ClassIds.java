// Stand-in for kotlin-reflect's NameResolver.getClassId: the class id at an index of the string table.
package util;

import names.ClassId;
import shared.SharedState;

public final class ClassIds {
  private ClassIds() {
  }

  public static ClassId getClassId(SharedState state, int index) {
    return new ClassId(state.names.get(index));
  }
}
