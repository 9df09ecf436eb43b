// Stand-in for a marker interface of the merged roles.
package tokens;

public interface TokenException {
}
