// Stand-in for kotlin-reflect's AnnotationDescriptor: one loaded annotation with its arguments.
package annotated;

import java.util.Map;
import names.ClassId;

public class AnnotationEntry {
  public final ClassId classId;
  public final Map<Object, Object> arguments;

  public AnnotationEntry(ClassId classId, Map<Object, Object> arguments) {
    this.classId = classId;
    this.arguments = arguments;
  }
}
