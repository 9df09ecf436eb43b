/*
 * Runs one of many unrelated zero-argument jobs through a single callable. The integer kind chosen
 * at construction picks a branch of invoke. That branch casts the captured value to the type it
 * expects and returns a result, or Unit when the branch only has side effects. The jobs include
 * reading certificates, setting up databases and files, decoding push-message extras, creating
 * loggers, finding classpath roots, reading notification defaults from manifest metadata and
 * building a tracer user agent. A kind without its own branch falls to the else case, which runs
 * the captured function. The captured value must match the kind, or the cast throws
 * ClassCastException.
 */
package app.internal

import De.n_2
import V.t_2
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.ntssoft.MIG24Driver.MainActivity
import com.vk.push.common.DefaultLogger
import com.vk.push.common.Logger
import com.vk.push.common.logger.LoggerProvider
import com.vk.push.common.messaging.RemoteMessage
import com.vk.push.core.data.source.ManifestDataSource
import com.vk.push.core.filedatastore.FileDataSource
import datastore.DataStoreFileProducer
import h1.V_2
import app.state.s0_2
import j2.Q_2
import java.io.File
import java.net.URI
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.Path.Companion.toPath
import ru.rustore.sdk.pushclient.internal.arbiter.ArbiterBroadcastReceiver
import ru.rustore.sdk.pushclient.ContextHolder
import ru.rustore.sdk.pushclient.NotificationDefaults
import ru.rustore.sdk.pushclient.PushClientConfig
import ru.rustore.sdk.pushclient.RegionSource

/**
 * Several zero-argument lambdas merged into one class: [kind] selects the body to run
 * and [captured] holds the value that body works on.
 */
class SwitchLambda(val kind: Int, val captured: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 27 has no explicit branch, so invoke reaches the else case and calls this function,
     * expecting a List back.
     */
    constructor(function: () -> Any?) : this(27, function)

    /**
     * Kind 19 only returns Unit and never reads target, and the second argument is dropped.
     */
    constructor(target: s0_2, @Suppress("UNUSED_PARAMETER") ignored: i1.A_2) : this(19, target)

    override fun invoke(): Any? = when (kind) {
        // Every element must be an X509Certificate, or the cast throws ClassCastException; a null
        // e throws NullPointerException through the !! operator.
        0 -> ((captured as n_2).e!!.a() as Iterable<*>).map { it as X509Certificate }
        1 -> {
            val db = ((captured as Ef.f_2).a as Ef.p_2).getWritableDatabase()
            // Write-ahead logging is switched on before the database is returned, so callers
            // receive it already configured.
            db.enableWriteAheadLogging()
            db
        }
        2 -> {
            val ctx = (captured as Ef.f_2).a as Context
            // Any failure while reading package info becomes null instead of propagating,
            // including a null versionName rejected by requireNotNull.
            val version = runCatching {
                val packageManager = ctx.getPackageManager()
                val packageName = ctx.getPackageName()
                // API 33 added the PackageInfoFlags overload, and older releases only offer the
                // int-flag form.
                val pkgInfo = if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    packageManager.getPackageInfo(packageName, 0)
                }
                Ef.m(requireNotNull(pkgInfo.versionName))
            }.getOrNull()
            version?.a?.let { Ef.m(it) }
        }
        3 -> {
            val upload = (captured as Ef.o_2).b
            (upload as Ef.f_2).d()
            Unit
        }
        // The path starts with a slash, so resolve replaces any path on the base and keeps only
        // its scheme and host.
        4 -> URI("https://stats.rustore.ru").resolve("/v1/send_custom_event_batch").toURL()
        5 -> {
            val extras = (captured as RemoteMessage).X
            // A missing list counts as empty, so a message without these extras yields an empty
            // map.
            val keys: List<String> = extras.getStringArrayList("vk.data_key") ?: emptyList()
            // Keys and values are paired by index, and zip stops at the shorter list: three keys
            // with two values give two entries. A repeated key keeps its last value.
            val values: List<String> = extras.getStringArrayList("vk.data_value") ?: emptyList()
            (keys zip values).toMap()
        }
        6 -> {
            val roots = captured as Pe.f_2
            val ctx = roots.c
            val serviceClass = roots.d
            // An empty resource name lists the classpath directory roots. Only file: URLs are
            // kept, and each one is paired with serviceClass.
            val fileRoots = ctx.getResources("")
                .toList()
                .mapNotNull {
                    if (it.protocol != "file") return@mapNotNull null
                    val file = File(it.toURI()).toString()
                    serviceClass to file.toPath()
                }
            val jarRoots = ctx.getResources("META-INF/MANIFEST.MF")
                .toList()
                .mapNotNull {
                    val name = it.toString()
                    // For a jar:file: URL, the jar path lies between the four-character jar:
                    // prefix and the first !. For example, jar:file:/a/b.jar!/META-INF/MANIFEST.MF
                    // yields file:/a/b.jar.
                    val i = if (name.startsWith("jar:file:"))
                        name.indexOf("!")
                        else
                        -1
                    if (i == -1) return@mapNotNull null
                    val jarFile = File(URI.create(name.substring(4, i))).toString()
                    Pe.b_2.d(jarFile.toPath(), serviceClass, Pe.e_2.Y) to Pe.f_2.f
                }
            // union returns a set, so duplicate roots are dropped and the jar roots come first in
            // iteration order.
            jarRoots.union(fileRoots)
        }
        7 -> (captured as LoggerProvider).provideLogger().createLogger("ImageDownloader")
        8 -> {
            (captured as R0.n_2).K()
            Unit
        }
        9 -> ManifestDataSource.`_access$getMetaDataBundle`(captured as ManifestDataSource)
        10 -> {
            val receiver = captured as ArbiterBroadcastReceiver
            // When no config is current, a default logger tagged VkpnsClientSdk is used instead.
            val holder = PushClientConfig.current
            (if (holder != null) holder.logger else DefaultLogger("VkpnsClientSdk")).createLogger(receiver)
        }
        11 -> (captured as RegionSource).countrySource.getCountryId()
        12 -> {
            val presenter = captured as Wf.k_2
            val system = presenter.d
            // launch starts the coroutine and returns at once, without waiting for it to finish.
            system.launch(block = Wf.m(presenter, null, 0) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        13 -> FileDataSource.`_access$getOrCreateFile`(captured as FileDataSource)
        14 -> View.inflate((captured as t_2).Y as MainActivity, 2131558526, null) as ViewGroup
        15 -> (captured as Logger).createLogger("MessagesIPC")
        16 -> {
            val delegate = (captured as h1.v_2).D
            delegate.p.x = true
            // q may be null, and in that case only the flag on p is set.
            delegate.q?.s = true
            Unit
        }
        17 -> {
            val scope = V_2.I
            (captured as Function1<T0.v_2, Unit>).invoke(scope)
            // u is recomputed only after the captured function has run on scope, so anything it
            // set in q, s or r is picked up.
            scope.u = scope.o.a(scope.q, scope.s, scope.r)
            Unit
        }
        18 -> {
            val ctx = (captured as ContextHolder).context as Context
            val meta = ctx.getPackageManager().getApplicationInfo(
                ctx.getPackageName(), PackageManager.GET_META_DATA
            ).metaData
            // Icon and color are read only when their keys exist, because getInt returns 0 for a
            // missing key. The channel id is null when its key or the whole metadata bundle is
            // absent.
            NotificationDefaults(
                meta?.takeIf { it.containsKey("ru.rustore.sdk.pushclient.default_notification_icon") }
                    ?.getInt("ru.rustore.sdk.pushclient.default_notification_icon"),
                meta?.takeIf { it.containsKey("ru.rustore.sdk.pushclient.default_notification_color") }
                    ?.getInt("ru.rustore.sdk.pushclient.default_notification_color"),
                meta?.getString("ru.rustore.sdk.pushclient.default_notification_channel_id"),
            )
        }
        19 -> Unit
        20 -> {
            val file = captured as File
            // The entry is removed by absolute path while the lock on Q_2.d is held.
            synchronized(Q_2.d) { Q_2.c.remove(file.getAbsolutePath()) }
            Unit
        }
        21 -> {
            val file = (captured as DataStoreFileProducer).invoke() as File
            // The empty default means a name without a dot fails the check:
            // settings.preferences_pb passes, but settings throws IllegalStateException.
            if (file.getName().substringAfterLast('.', "") != "preferences_pb")
                error("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
            file.absoluteFile
        }
        22 -> {
            val node = captured as p1.a_2
            node.g = null
            // g is cleared before dispatch. The finally block closes the trace section even if
            // node.a throws, which keeps begin and end paired on this thread.
            Trace.beginSection("OnPositionedDispatch")
            try {
                node.a()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        23 -> {
            val view = (captured as u1.c_2).a
            view.context.getSystemService("input_method") as InputMethodManager
        }
        24 -> {
            val target = (captured as u1.c_2).a
            // false marks the connection as not being a full editor.
            BaseInputConnection(target, false)
        }
        25 -> {
            // If the probe class cannot be loaded, crashSdk stays true and the result depends on
            // whether ru.ok.tracer.Tracer loads. If the probe loads under the same name, the
            // result is true without that check.
            var crashSdk = true
            try {
                val name = "ru.ok.tracer.lite.crash.report" +
                    (Random.nextInt() * Integer.parseInt("0") + 46).toChar() + "SeemsUnused"
                crashSdk = Class.forName(name).name != name
            } catch (e: Throwable) {
            }
            if (crashSdk) {
                try {
                    Class.forName("ru.ok.tracer.Tracer")
                    true
                } catch (e: Throwable) {
                    false
                }
            } else true
        }
        26 -> {
            val pair = captured as xf.b_2
            val ctx = pair.a
            val version = pair.b
            nf.f_2(
                ctx,
                buildString {
                    // The result has the form TracerSDK/1.1.7 Lib/<version> App/<package>,
                    // followed by the system HTTP agent.
                    append("TracerSDK/1.1.7")
                    append(" Lib/")
                    append(version)
                    append(" App/")
                    append(ctx.packageName)
                    append(" ")
                    // A fixed placeholder agent is used when the http.agent system property is
                    // unset.
                    append(System.getProperty("http.agent") ?: "Dalvik/Unknown (Linux; U; Android Unknown; Device Unknown Build/Unknown)")
                }
            )
        }
        else -> try {
            (captured as () -> Any?).invoke() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            // Only a peer-verification failure is turned into an empty list; any other exception
            // propagates to the caller.
            emptyList<Any?>()
        }
    }
}
