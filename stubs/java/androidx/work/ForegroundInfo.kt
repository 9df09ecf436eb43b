// Stand-in for WorkManager's ForegroundInfo: the notification of a worker run in the foreground.
package androidx.work

import android.app.Notification

class ForegroundInfo(val notificationId: Int, val notification: Notification)
