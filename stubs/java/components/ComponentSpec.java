// Stand-in for Firebase's Component: how it is made.
package components;

public final class ComponentSpec {
    public final ComponentFactory factory;

    public ComponentSpec(ComponentFactory factory) {
        this.factory = factory;
    }
}
