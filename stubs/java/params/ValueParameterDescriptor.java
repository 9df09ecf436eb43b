// Stand-in for kotlin-reflect's ValueParameterDescriptor: a constructor parameter's name and type.
package params;

import names.Name;

public class ValueParameterDescriptor {
  public final Name name;
  public final Object type;

  public ValueParameterDescriptor(Name name, Object type) {
    this.name = name;
    this.type = type;
  }
}
