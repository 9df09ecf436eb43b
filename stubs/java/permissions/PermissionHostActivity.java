// Stand-in for React Native's PermissionAwareActivity.
package permissions;

public interface PermissionHostActivity {
}
