// Stand-in for kotlin-reflect's AnnotationArrayArgumentVisitor: receives the elements of an array argument.
package binary;

import constants.ClassLiteral;
import names.ClassId;
import names.Name;

public interface ArrayValueVisitor {
  void visit(Object value);

  void visitEnum(ClassId classId, Name name);

  void visitClassLiteral(ClassLiteral literal);

  AnnotationVisitor visitAnnotation(ClassId classId);

  void visitEnd();
}
