// Stand-in for datatransport's BackendRegistry.
package backends;

public interface BackendRegistry {
}
