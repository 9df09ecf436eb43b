// Stand-in for Dagger's Factory: makes an instance.
package factories;

public interface InstanceFactory {
  Object get();
}
