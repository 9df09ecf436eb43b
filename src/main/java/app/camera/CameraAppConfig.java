/*
 * Defines one shared config option, typed to RequestConfigurator, built from a string id.
 */
package app.camera;

import cameraconfig.ConfigOption;

public abstract class CameraAppConfig {
    public static final ConfigOption CAPTURE_REQUEST_CONFIGURATOR = new ConfigOption("camerax.core.appConfig.captureRequestConfigurator", RequestConfigurator.class, null);
}
