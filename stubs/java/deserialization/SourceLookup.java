// Stand-in for kotlin-reflect's source lookup of a package fragment: the source element of a class id.
package deserialization;

import descriptors.SourceElement;
import names.ClassId;

public class SourceLookup {
  public SourceElement invoke(ClassId classId) {
    return SourceElement.NONE;
  }
}
