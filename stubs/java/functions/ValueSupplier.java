// Stand-in for a value supplier (java.util.function.Supplier under another name).
package functions;

public interface ValueSupplier<T> extends java.util.function.Supplier<T> {
}
