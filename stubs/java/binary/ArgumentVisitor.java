// Stand-in for kotlin-reflect's AnnotationArgumentVisitor part for nested annotations of a member parameter.
package binary;

import names.ClassId;
import sources.SourceInfo;

public interface ArgumentVisitor {
  AnnotationVisitor visitNestedAnnotation(ClassId classId, SourceInfo source);

  void visitEnd();
}
