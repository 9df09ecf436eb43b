// Stand-in for an injected provider (datatransport's scheduling config).
package di;

public interface InstanceHolder {
  Object get();
}
