// Stand-in for the push SDK's host info provider.
package di;

public interface HostInfoSource {
}
