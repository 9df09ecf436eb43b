// Stand-in for a signal value whose contents its listener ignores.
package signals;

public class Signal {
}
