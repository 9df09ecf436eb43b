// Stand-in for kotlin-reflect's EnumValue constant.
package constants;

import names.ClassId;
import names.Name;

public class EnumValue {
  public final ClassId enumClassId;
  public final Name entryName;

  public EnumValue(ClassId enumClassId, Name entryName) {
    this.enumClassId = enumClassId;
    this.entryName = entryName;
  }
}
