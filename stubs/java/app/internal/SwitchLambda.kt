// Stand-in for the first-commit class app/internal/SwitchLambda.kt (another issue), as used here: runs the
// function it holds. Remove when that file builds.
package app.internal

class SwitchLambda(val kind: Int, val captured: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (captured as () -> Any?).invoke()
}
