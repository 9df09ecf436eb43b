// Stand-in for a provider that resolves a requested value.
package app.config;

public interface ConfigProvider {
  Object resolve(Object value);
}
