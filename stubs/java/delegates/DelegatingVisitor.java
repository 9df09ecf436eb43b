// Stand-in for kotlin-reflect's visitor of an annotation nested in an array argument: it hands the
// annotation on to its delegate and, at the end, adds it to the owner's array elements.
package delegates;

import annotated.AnnotationEntry;
import binary.AnnotationVisitor;
import constants.AnnotationValue;
import java.util.List;
import notifications.ComponentHolder;
import visitors.AnnotationArgumentsVisitor;

public class DelegatingVisitor implements AnnotationVisitor {
  public AnnotationVisitor delegate;
  public AnnotationVisitor base;
  public ComponentHolder owner;
  public List<Object> elements;

  /**
   * Uses element 0; kotlin-reflect calls single(), throwing unless exactly one exists.
   */
  @SuppressWarnings("unchecked")
  public void visitEnd() {
    ((AnnotationArgumentsVisitor) delegate).visitEnd();
    ((List<Object>) owner.primary).add(new AnnotationValue((AnnotationEntry) elements.get(0)));
  }
}
