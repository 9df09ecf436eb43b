// Stand-in for kotlin-reflect's NotFoundClasses lookups: kind 0 names the package of a class id, kind 1
// makes the descriptor of a class that can't be found.
package descriptors;

import kotlin.jvm.functions.Function1;
import names.ClassId;

public final class DescriptorLookup implements Function1<Object, Object> {
  private final Object owner;
  private final int kind;

  public DescriptorLookup(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object key) {
    if (kind == 0) {
      String name = ((ClassId) key).fqName;
      // Cuts at the last dot, keeping outer class names, unlike packageFqName.
      return name.substring(0, Math.max(0, name.lastIndexOf('.')));
    }
    return new ClassDescriptor(((ClassRequest) key).classId);
  }
}
