// Stand-in for Firebase's LibraryVersion.
package registry;

/**
 * Holds the name and version as plain fields.
 */
public final class NamedVersion {
    public final String name;
    public final String version;

    public NamedVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
