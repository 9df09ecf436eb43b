// Stand-in for the project's ru.ralvitor LazyString (another issue's part), until that part builds: log text made only when asked for.
package ru.ralvitor.shared.utility;

public interface LazyString {
    String get();
}
