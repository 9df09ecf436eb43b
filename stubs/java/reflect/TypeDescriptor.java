// Stand-in for kotlin.reflect.KType.
package reflect;

public interface TypeDescriptor {
}
