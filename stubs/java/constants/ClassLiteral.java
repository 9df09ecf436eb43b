// Stand-in for kotlin-reflect's ClassLiteralValue: a class id with its array nesting.
package constants;

import names.ClassId;

/**
 * Compared by identity here; kotlin-reflect's ClassLiteralValue is a data class, equal by fields.
 */
public class ClassLiteral {
  public final ClassId classId;
  public final int arrayDimensions;

  public ClassLiteral(ClassId classId, int arrayDimensions) {
    this.classId = classId;
    this.arrayDimensions = arrayDimensions;
  }
}
