// Stand-in for Compose's MotionDurationScale holder: listener is told the animation duration scale.
package app.state

class ScaleHolder(val listener: Listener) {
    fun interface Listener {
        fun onScale(scale: Float)
    }
}
