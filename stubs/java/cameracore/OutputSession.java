// Stand-in for a CameraX output session config.
package cameracore;

import cameraconfig.SessionConfig;

public class OutputSession extends SessionConfig {
}
