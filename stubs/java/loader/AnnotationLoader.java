// Stand-in for kotlin-reflect's BinaryClassAnnotationAndConstantLoader: gives visitors that collect loaded
// annotations, and turns plain argument values into constants.
package loader;

import descriptors.ClassDescriptor;
import descriptors.SourceElement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import names.ClassId;
import names.Name;
import sources.SourceInfo;
import visitors.AnnotationArgumentsVisitor;

public class AnnotationLoader {
  public final Map<ClassId, ClassDescriptor> annotationClasses = new HashMap<>();

  public AnnotationArgumentsVisitor loadAnnotation(ClassId classId, SourceInfo source, List<Object> result) {
    ClassDescriptor descriptor = annotationClasses.get(classId);
    if (descriptor == null) {
      descriptor = new ClassDescriptor(classId);
    }
    return new AnnotationArgumentsVisitor(this, classId, descriptor, result);
  }

  public AnnotationArgumentsVisitor loadArrayAnnotation(ClassId classId, SourceElement source, List<Object> result) {
    return loadAnnotation(classId, source, result);
  }

  // Repeatable annotations are stored in a nested class named Container.
  public boolean isRepeatableContainer(ClassId classId) {
    return classId.fqName.endsWith(".Container");
  }

  public static Object createConstant(AnnotationLoader loader, Name name, Object value) {
    // Returns the raw value unchanged; kotlin-reflect turns it into a constant value object.
    return value;
  }
}
