// Stand-in for kotlin-reflect's DescriptorResolverUtils.getAnnotationParameterByName.
package annotations;

import descriptors.ClassDescriptor;
import names.Name;
import params.ValueParameterDescriptor;

public final class AnnotationParameters {
  private AnnotationParameters() {
  }

  public static ValueParameterDescriptor findParameter(Name name, ClassDescriptor descriptor) {
    // Unlike kotlin-reflect, there is no check for exactly one constructor.
    for (ValueParameterDescriptor parameter : descriptor.valueParameters) {
      if (parameter.name.equals(name)) {
        return parameter;
      }
    }
    return null;
  }
}
