// Stand-in for a CameraX output session config (second name).
package session;

import cameraconfig.SessionConfig;

public class SessionOutput extends SessionConfig {
}
