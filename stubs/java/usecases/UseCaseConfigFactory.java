// Stand-in for CameraX's UseCaseConfigFactory.
package usecases;

/**
 * An empty class here, while CameraX's UseCaseConfigFactory is an interface with getConfig.
 */
public class UseCaseConfigFactory {
}
