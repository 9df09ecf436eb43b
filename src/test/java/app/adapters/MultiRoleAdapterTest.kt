/*
 * Each MultiRoleAdapter constructor selects a different behavior: forwarding a push token to a
 * client dispatcher, checking a calling host against a saved master, applying insert, move and
 * remove edits to a node tree, or deleting one work spec's progress rows. Each test builds the
 * adapter with the collaborators for one behavior. It then checks what is visible from outside:
 * what was sent and stored, the Result each call returns, the tree's children and parents, and
 * which database rows remain. The code runs under Robolectric so that the package manager,
 * preferences and database work in a JVM test.
 */
package app.adapters

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.work.Data
import androidx.work.SystemClock
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkSpec
import app.table.NodeVector
import arbiter.HostArbiter
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import com.vk.push.core.base.exception.HostIsNotMasterException
import com.vk.push.core.domain.model.CallingAppIds
import com.vk.push.core.domain.repository.PackagesRepository
import com.vk.push.core.domain.usecase.GetCallingAppInfoUseCase
import dispatch.ClientDispatcher
import kotlinx.coroutines.runBlocking
import layout.TreeNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pushstore.PushTokenStorage

@RunWith(RobolectricTestRunner::class)
class MultiRoleAdapterTest {
    /**
     * Every field, including the adapter built below, is created again for each test, because
     * JUnit makes a new instance per test method.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    // Push token sent to the client app (kind 16)

    @Test
    fun tokenIsSentOnceAndSentAgainAfterAFailedSend() {
        val sent = ArrayList<String>()
        // Starts true so that the first send throws and flips it; every later send succeeds and is
        // recorded.
        var clientGone = true
        val dispatcher = ClientDispatcher { token ->
            if (clientGone) {
                clientGone = false
                throw IllegalStateException("client app gone")
            }
            sent.add(token)
        }
        // Discards every message and returns itself for any tag, so the adapter can log without
        // output.
        val logger = object : Logger {
            override fun createLogger(tag: String) = this

            override fun info(message: String) {}

            override fun error(message: String) {}
        }
        val storage = PushTokenStorage(context)
        val adapter = MultiRoleAdapter(dispatcher, storage, logger)
        // The dispatcher's exception comes out of handleToken instead of being returned as a
        // failed Result, and the storage must not mark the token as sent.
        assertThrows(IllegalStateException::class.java) { runBlocking { adapter.handleToken("t1") } }
        assertFalse(storage.wasTokenSent())
        runBlocking {
            // Retrying the same token after the failure sends it and records that a token was
            // sent.
            assertTrue(adapter.handleToken("t1").isSuccess)
            // t2 still reports success, but with a token already recorded as sent the dispatcher
            // is not called, so sent holds only t1.
            assertTrue(adapter.handleToken("t2").isSuccess)
        }
        assertEquals(listOf("t1"), sent)
        assertTrue(storage.wasTokenSent())
    }

    // Calling host checked against the saved master (kind 20)

    private val arbiter = HostArbiter(context)
    private val callerInfo = GetCallingAppInfoUseCase(context)
    /**
     * The host-check adapter reads the caller's info through the use case and the packages
     * repository, and compares it with what the arbiter has saved.
     */
    private val adapter = MultiRoleAdapter(callerInfo, PackagesRepository(context), arbiter)

    /**
     * Installs a package in the shadow PackageManager, maps the uid to it and returns ids for that
     * uid, so the adapter can resolve the caller from its uid.
     */
    private fun install(packageName: String, uid: Int): CallingAppIds {
        val packageManager = shadowOf(context.packageManager)
        packageManager.installPackage(PackageInfo().also {
            it.packageName = packageName
            // The signature bytes are 1 and the uid's low byte, so each uid gets its own key:
            // 10100 gives the bytes 1 and 116, and 10101 gives 1 and 117.
            it.signatures = arrayOf(Signature(byteArrayOf(1, uid.toByte())))
            it.applicationInfo = ApplicationInfo().also { app -> app.packageName = packageName; app.uid = uid }
        })
        packageManager.setPackagesForUid(uid, packageName)
        return CallingAppIds(uid, 1)
    }

    /**
     * runBlocking turns the suspending check into a plain Result for the assertions.
     */
    private fun check(ids: CallingAppIds) = runBlocking { adapter.checkHostIsMaster(ids) }

    @Test
    fun onlyTheSavedMasterPassesAndPackageOrKeyMismatchFails() {
        val host = install("ru.push.host", 10100)
        val other = install("ru.push.other", 10101)
        // Saving the info exactly as the use case reports it makes the saved master match the host
        // on both package name and key.
        val hostInfo = runBlocking { callerInfo.invoke(host) }.getOrThrow()
        arbiter.saveMasterHost(hostInfo)
        assertTrue(check(host).isSuccess)
        // A different installed package fails with HostIsNotMasterException.
        assertTrue(check(other).exceptionOrNull() is HostIsNotMasterException)

        // Keeps the package name but saves the key "00", so the same caller now fails on the key
        // comparison.
        arbiter.saveMasterHost(AppInfo(hostInfo.packageName, "00"))
        assertTrue(check(host).exceptionOrNull()!!.message!!.startsWith("Saved host public key differs"))
    }

    @Test
    fun ownPackageIsAcceptedOnItsNameAloneAndAnUnknownCallerFails() {
        val own = install(context.packageName, 10102)
        arbiter.saveMasterHost(AppInfo(context.packageName, "00"))
        // This passes even though the saved key "00" cannot match the package's signature, so for
        // the app's own package the name alone decides.
        assertTrue(check(own).isSuccess)
        // No package is installed for uid 4242, so the caller's info cannot be read and the check
        // fails before any comparison.
        assertTrue(check(CallingAppIds(4242, 1)).exceptionOrNull()!!.message!!.startsWith("Could not get calling host app info"))
    }

    // Tree applier over the node tree (kind 25)

    @Test
    fun treeApplierInsertsMovesRemovesAndClearsChildren() {
        val root = TreeNode()
        val (a, b, c) = List(3) { TreeNode() }
        val applier = MultiRoleAdapter(root)
        // Reads only the first size entries of the vector's content, which gives the current
        // children in order.
        fun children() = (root.children.vector as NodeVector).let { v -> List(v.size) { v.content[it] } }
        applier.insertItem(0, a)
        applier.insertItem(1, b)
        applier.insertItem(2, c)
        assertTrue(root.layoutNode.D.p.x)
        assertEquals(listOf(a, b, c), children())
        // With arguments 2, 0 and 1, the one item at index 2 moves to the front: [a, b, c] becomes
        // [c, a, b].
        applier.moveRange(2, 0, 1)
        assertEquals(listOf(c, a, b), children())
        // The target counts positions before the moved item is taken out, so 3 means after b, and
        // c goes back to the end: [a, b, c].
        applier.moveRange(0, 3, 1)
        assertEquals(listOf(a, b, c), children())
        // Removes one item starting at index 1, which is b, and detaches it from the root.
        applier.removeRange(1, 1)
        assertEquals(listOf(a, c), children())
        assertNull(b.parent)
        // Clearing empties the root and also resets each former child's parent.
        applier.clearTree()
        assertEquals(emptyList<Any?>(), children())
        assertNull(a.parent)
    }

    // Work progress statements (kind 19)

    @Test
    fun deleteSystemIdInfoDeletesOnlyThatWorkSpecsProgress() {
        // The executor runs tasks inline, so every insert and delete finishes on the test thread
        // before the next assertion.
        val database = WorkDatabase.create(context, Runnable::run, SystemClock(), true)
        for (id in listOf("w1", "w2")) {
            // Each spec is inserted before its progress row, because the row refers to the spec by
            // id.
            database.workSpecDao().insertWorkSpec(WorkSpec(id, "app.Worker"))
            database.workProgressDao().insert(WorkProgress(id, Data.EMPTY))
        }
        // Progress for w2 must remain, which shows that the delete is limited to the given id.
        MultiRoleAdapter(database as WorkDatabase_Impl, 19).deleteSystemIdInfo("w1")
        assertNull(database.workProgressDao().getProgressForWorkSpecId("w1"))
        assertNotNull(database.workProgressDao().getProgressForWorkSpecId("w2"))
    }
}
