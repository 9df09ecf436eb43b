// Stand-in for WorkManager's ForegroundInfo: the notification of a worker run in the foreground.
package androidx.work

/**
 * Holds no notification id or notification, unlike WorkManager's ForegroundInfo.
 */
class ForegroundInfo
