// Stand-in for kotlin-reflect's ModuleDescriptor: the module whose classes are looked up.
package descriptors;

public class ModuleDescriptor {
}
