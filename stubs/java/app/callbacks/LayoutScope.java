// Stand-in for Compose UI's layout scope type, the receiver of a composition-local factory.
package app.callbacks;

public interface LayoutScope {
}
