// Stand-in for Firebase's LibraryVersionComponent extractor (kind picks what is read).
package versions;

public final class VersionSource {
    public final int kind;

    public VersionSource(int kind) {
        this.kind = kind;
    }
}
