// Stand-in for Firebase's ComponentFactory.
package components;

import camera2.ComponentLookup;

public interface ComponentFactory {
    Object create(ComponentLookup lookup);
}
