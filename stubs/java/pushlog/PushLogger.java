// Stand-in for the push SDK's logger factory: a logger named after its owner.
package pushlog;

import com.vk.push.common.Logger;

public interface PushLogger {
  Logger createLogger(Object owner);
}
