// Stand-in for kotlin-reflect's NotFoundClasses.ClassRequest: a class id with its type parameter count.
package descriptors;

import java.util.List;
import java.util.Objects;
import names.ClassId;

public final class ClassRequest {
  public final ClassId classId;
  public final List<Object> typeParametersCount;

  public ClassRequest(ClassId classId, List<Object> typeParametersCount) {
    this.classId = classId;
    this.typeParametersCount = typeParametersCount;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ClassRequest && ((ClassRequest) o).classId.equals(classId)
        && Objects.equals(((ClassRequest) o).typeParametersCount, typeParametersCount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(classId, typeParametersCount);
  }
}
