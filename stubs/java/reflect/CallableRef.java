// Stand-in for kotlin.jvm.internal.FunctionReference: a function reference, callable as a function.
package reflect;

public abstract class CallableRef {
}
