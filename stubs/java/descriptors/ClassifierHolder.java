// Stand-in for kotlin-reflect's classifier holder of a type.
package descriptors;

public class ClassifierHolder {
}
