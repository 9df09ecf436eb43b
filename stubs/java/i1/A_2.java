// Stand-in for the Compose UI type passed beside s0_2 to the do-nothing lambda.
package i1;

public class A_2 {
}
