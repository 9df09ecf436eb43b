// Stand-in for Compose's lifecycle observer of a window recomposer.
package app.state

import androidx.lifecycle.LifecycleObserver

interface ScaleObserver : LifecycleObserver
