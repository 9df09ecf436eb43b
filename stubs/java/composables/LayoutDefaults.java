// Stand-in for a layout default value.
package composables;

public enum LayoutDefaults {
  DEFAULT
}
