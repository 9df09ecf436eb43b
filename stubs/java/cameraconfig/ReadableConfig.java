// Stand-in for CameraX's Config: options read by key.
package cameraconfig;

import java.util.HashMap;

public class ReadableConfig {
    public final HashMap<ConfigOption, Object> options = new HashMap<>();

    public Object retrieveOption(ConfigOption option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }
}
