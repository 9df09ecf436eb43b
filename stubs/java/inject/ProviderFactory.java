// Stand-in for Dagger's provider factory: its empty value.
package inject;

public interface ProviderFactory {
  Object getEmpty();
}
