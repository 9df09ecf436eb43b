// Stand-in for Firebase's ComponentContainer.
package camera2;

public interface ComponentLookup {
    Object get(Class type);
}
