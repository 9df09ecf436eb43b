// Stand-in for kotlin-reflect's ClassDescriptor: a class with the value parameters of its constructor.
package descriptors;

import java.util.ArrayList;
import java.util.List;
import names.ClassId;
import params.ValueParameterDescriptor;

public class ClassDescriptor {
  public final ClassId classId;
  public final List<ValueParameterDescriptor> valueParameters = new ArrayList<>();

  public ClassDescriptor(ClassId classId) {
    this.classId = classId;
  }
}
