// Stand-in for an object whose toString lists its parts.
package app.config;

public class ConfigMatcher {
}
