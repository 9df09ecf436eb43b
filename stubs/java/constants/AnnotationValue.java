// Stand-in for kotlin-reflect's AnnotationValue constant: a nested annotation as an argument value.
package constants;

import annotated.AnnotationEntry;

public class AnnotationValue {
  public final AnnotationEntry value;

  public AnnotationValue(AnnotationEntry value) {
    this.value = value;
  }
}
