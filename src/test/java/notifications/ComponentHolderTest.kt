/*
 * Exercises three roles of ComponentHolder: building a notification with its fallback channel,
 * trimming a cache of rendered page parts, and dispatching HTTP calls. Each role comes from a
 * different constructor, and the tests reach into its primary, secondary and tertiary fields,
 * casting them to the collections that role keeps there. Dispatcher tests replace the executor so
 * promoted calls are only recorded, which keeps them in the running deque.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import binary.CategoryStore
import calls.AsyncCall
import calls.HttpCallImpl
import content.NotificationContent
import content.NotificationTrigger
import expo.modules.notifications.notifications.enums.NotificationPriority
import http.HttpCall
import http.HttpClient
import http.HttpRequest
import http.HttpResponse
import http.HttpUrl
import http.ResponseCallback
import java.io.IOException
import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.PriorityQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import model.NotificationItem
import model.NotificationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import parts.PagePart

@RunWith(RobolectricTestRunner::class)
class ComponentHolderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    private fun notify(channelId: String?): Notification {
        val content = NotificationContent().apply { title = "Trip"; text = "Order 7 is waiting"; priority = NotificationPriority.HIGH }
        val item = NotificationItem(NotificationRequest("n1", content, NotificationTrigger(channelId)))
        // runBlocking waits for createNotification to finish, so the built notification is
        // returned directly.
        return runBlocking { ComponentHolder.createNotification(ComponentHolder(context, item, CategoryStore())) }
    }

    // Notification builder (kind 9)

    @Test
    fun notificationWithoutChannelGoesToTheFallbackChannelNamedByTheAppString() {
        // The default icon comes from manifest meta-data, set here on Robolectric's package
        // record.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt("expo.modules.notifications.default_notification_icon", android.R.drawable.ic_dialog_info) }
        val notification = notify(null)
        assertEquals("expo_notifications_fallback_notification_channel", notification.channelId)
        // The fallback channel is created on demand and named by an app string.
        assertEquals("Miscellaneous", manager.getNotificationChannel(notification.channelId).name)
        assertEquals("Trip", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(android.R.drawable.ic_dialog_info, notification.smallIcon.resId)
        // HIGH content priority becomes Notification.PRIORITY_HIGH, which is 1.
        assertEquals(1, notification.priority)
    }

    @Test
    fun fallbackChannelIsCreatedOnlyOnceAndAnUnknownChannelFallsBackToIt() {
        val existing = NotificationChannel("expo_notifications_fallback_notification_channel", "Kept", NotificationManager.IMPORTANCE_LOW)
        manager.createNotificationChannel(existing)
        // An id with no channel behind it is treated like no id and lands on the fallback.
        assertEquals(existing.id, notify("no-such-channel").channelId)
        notify(null)
        // An existing fallback channel is reused as it is: its name is kept and no second channel
        // appears.
        assertEquals("Kept", manager.getNotificationChannel(existing.id).name)
        assertEquals(1, manager.notificationChannels.size)
    }

    // Rendered page-part cache (default kind)

    private fun parts(count: Int, firstOrder: Int) = (0 until count).map {
        // Each part is a 1x1 bitmap whose cacheOrder is firstOrder plus its index.
        PagePart(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), firstOrder + it)
    }

    @Test
    fun makeRoomEvictsTheOldestPartsOfPrimaryFirstUntilBelow120() {
        val cache = ComponentHolder(0)
        val primary = cache.primary as PriorityQueue<PagePart>
        val secondary = cache.secondary as PriorityQueue<PagePart>
        val passive = parts(70, 0)
        // Inserted shuffled, so eviction order has to come from the queue's ordering by
        // cacheOrder, not from insertion.
        primary.addAll(passive.shuffled())
        secondary.addAll(parts(55, 100))
        cache.makeRoom()
        // 70 + 55 = 125 parts; the six oldest primary parts, orders 0 to 5, are evicted and
        // recycled, leaving 64 + 55 = 119, the first total below 120.
        assertEquals(64, primary.size)
        assertEquals(55, secondary.size)
        assertTrue(passive.take(6).all { it.renderedBitmap.isRecycled })
        assertEquals(6, primary.peek()!!.cacheOrder)
    }

    @Test
    fun makeRoomTakesFromSecondaryOnlyOncePrimaryIsEmpty() {
        val cache = ComponentHolder(0)
        val primary = cache.primary as PriorityQueue<PagePart>
        val secondary = cache.secondary as PriorityQueue<PagePart>
        primary.addAll(parts(3, 500))
        secondary.addAll(parts(120, 0))
        cache.makeRoom()
        assertEquals(0, primary.size)
        // 3 + 120 = 123: all three primary parts go, but 120 is not below 120, so the oldest
        // secondary part, order 0, goes too, leaving 119.
        assertEquals(119, secondary.size)
        assertEquals(1, secondary.peek()!!.cacheOrder)
    }

    // HTTP dispatcher (kind 24)

    private val submitted = ArrayList<Runnable>()
    private val failures = ArrayList<IOException>()
    private val client = HttpClient()
    private val dispatcher = client.dispatcher.also {
        // execute only records the Runnable, so promoted calls stay counted as running and never
        // open a connection.
        it.primary = object : ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, SynchronousQueue()) {
            override fun execute(command: Runnable) {
                submitted.add(command)
            }
        }
    }
    private val callback = object : ResponseCallback {
        override fun onFailure(call: HttpCall, e: IOException) {
            failures.add(e)
        }

        override fun onResponse(call: HttpCall, response: HttpResponse) {}
    }

    /**
     * Calls to the same host share one counter; the dispatcher raises it on promotion and lowers
     * it when a call finishes or fails.
     */
    private fun call(host: AtomicInteger) = AsyncCall(HttpCallImpl(client, HttpRequest(HttpUrl("http://example.test/"))), callback, host)

    /**
     * Calls waiting to be promoted.
     */
    private val ready get() = dispatcher.secondary as ArrayDeque<AsyncCall>
    /**
     * Promoted calls, counted against the total and per-host limits.
     */
    private val running get() = dispatcher.tertiary as ArrayDeque<AsyncCall>

    @Test
    fun dispatcherRunsAtMost64CallsInAll() {
        // 62 calls already run, each with its host counter at 1; four ready calls on fresh hosts
        // fill only the two slots left of 64.
        repeat(62) { running.add(call(AtomicInteger(1))) }
        repeat(4) { ready.add(call(AtomicInteger())) }
        dispatcher.promoteAndExecute()
        assertEquals(64, running.size)
        assertEquals(2, ready.size)
        assertEquals(2, submitted.size)
    }

    @Test
    fun dispatcherRunsAtMost5CallsPerHostAndPromotesWhenOneFinishes() {
        val busyHost = AtomicInteger()
        repeat(5) { ready.add(call(busyHost)) }
        // All five calls on one host are promoted, taking busyHost to 5.
        dispatcher.promoteAndExecute()
        val waiting = call(busyHost)
        val otherHost = call(AtomicInteger())
        ready.add(waiting)
        ready.add(otherHost)
        dispatcher.promoteAndExecute()
        // The sixth busy-host call waits even though total slots are free, while the other host's
        // call behind it in the deque is promoted.
        assertEquals(listOf(waiting), ready.toList())
        assertTrue(running.contains(otherHost))
        dispatcher.finishCall(running.first())
        assertTrue(ready.isEmpty())
        // Finishing a busy-host call frees a slot that the waiting call takes at once, so the
        // count drops to 4 and goes back to 5.
        assertEquals(5, busyHost.get())
    }

    @Test
    fun rejectedCallFailsThroughItsCallbackAndFreesItsSlot() {
        // An executor that has been shut down rejects execute.
        dispatcher.primary = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, SynchronousQueue()).apply { shutdown() }
        val host = AtomicInteger()
        ready.add(call(host))
        dispatcher.promoteAndExecute()
        // The rejection reaches the callback as an InterruptedIOException, and the call leaves the
        // running deque with its host count back at 0.
        assertTrue(failures.single() is InterruptedIOException)
        assertTrue(running.isEmpty())
        assertEquals(0, host.get())
    }
}
