// Stand-in for the project's app/callbacks/ResultHandler (another issue's file), as a type only, until that file builds.
package app.callbacks;

import kotlin.jvm.functions.Function1;

public abstract class ResultHandler implements Function1 {
}
