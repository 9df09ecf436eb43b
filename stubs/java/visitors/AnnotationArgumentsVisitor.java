// Stand-in for kotlin-reflect's annotation argument visitor: collects named arguments and, at the end, adds
// the finished annotation to the result list.
package visitors;

import annotated.AnnotationEntry;
import binary.AnnotationVisitor;
import descriptors.ClassDescriptor;
import java.util.HashMap;
import java.util.List;
import loader.AnnotationLoader;
import names.ClassId;

public class AnnotationArgumentsVisitor implements AnnotationVisitor {
  public final AnnotationLoader loader;
  public final ClassId annotationClassId;
  public final ClassDescriptor annotationClass;
  public final List<Object> result;
  public final HashMap<Object, Object> arguments = new HashMap<>();

  public AnnotationArgumentsVisitor(AnnotationLoader loader, ClassId annotationClassId, ClassDescriptor annotationClass,
      List<Object> result) {
    this.loader = loader;
    this.annotationClassId = annotationClassId;
    this.annotationClass = annotationClass;
    this.result = result;
  }

  public void visitEnd() {
    result.add(new AnnotationEntry(annotationClassId, arguments));
  }
}
