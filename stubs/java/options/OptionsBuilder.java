// Stand-in for CameraX's Camera2ImplConfig.Builder (the pending capture request options).
package options;

import java.util.HashMap;

public final class OptionsBuilder extends HashMap<Object, Object> {
}
