// Stand-in for the Compose UI class whose zero-argument lambda (kind 19) does nothing.
package app.state;

public class s0_2 {
}
