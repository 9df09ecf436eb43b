// Stand-in for Expo's module AppContext.
package modules;

public interface ModuleContext {
}
