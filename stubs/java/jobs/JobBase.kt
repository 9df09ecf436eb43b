// Stand-in for kotlinx.coroutines' JobSupport: a job that may be bound to a parent.
package jobs

import kotlinx.coroutines.Job

open class JobBase {
    var parent: Job? = null

    fun initParent(parent: Job?) {
        // Only stores it; JobSupport also attaches the job as the parent's child.
        this.parent = parent
    }
}
