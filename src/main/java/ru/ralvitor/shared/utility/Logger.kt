/*
 * Filters log calls by one minimum priority and passes the rest to android.util.Log. Every public
 * method ends in one of two private println overloads, which ask shallLog before touching the
 * message, so LazyString text is built only when it will be written. The threshold is read once by
 * reflection when the object is first used, and can later be lowered to debug. The top-level
 * reified helpers take the tag from a type's simple name and call the Logger methods.
 */
package ru.ralvitor.shared.utility

import android.util.Log

/**
 * Wrapper on [android.util.Log].
 *
 * The initial log level is read from `BuildConfig.LOG_LEVEL`; if it can't be read, only errors and
 * above are logged. [setDebugLogLevel] can be used to set log level to "debug" on runtime.
 */
object Logger {
    /**
     * Volatile so that a level set by setDebugLogLevel on one thread is seen by shallLog on other
     * threads without locking.
     */
    @Volatile
    private var LOG_LEVEL: Int

    init {
        var logLevel: Int
        try {
            val cls = Class.forName("ru.ralvitor.shared.utility.BuildConfig")
            // getInt receives cls as its receiver, which is ignored for a static field; a missing
            // class or field throws and lands in the catch.
            logLevel = cls.getField("LOG_LEVEL").getInt(cls)
        } catch (e: Exception) {
            logLevel = Log.ERROR
        }
        LOG_LEVEL = logLevel
    }

    @JvmStatic
    fun d(tag: String?, msg: LazyString) = println(Log.DEBUG, tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: LazyString) = println(Log.ERROR, tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: LazyString) = println(Log.INFO, tag, msg)

    @JvmStatic
    fun v(tag: String?, msg: LazyString) = println(Log.VERBOSE, tag, msg)

    @JvmStatic
    fun w(tag: String?, msg: LazyString) = println(Log.WARN, tag, msg)

    @JvmStatic
    fun wtf(tag: String?, msg: LazyString) = println(Log.ASSERT, tag, msg)

    @JvmStatic
    fun d(tag: String?, tr: Throwable, msg: LazyString) = println(Log.DEBUG, tag, tr, msg)

    @JvmStatic
    fun e(tag: String?, tr: Throwable, msg: LazyString) = println(Log.ERROR, tag, tr, msg)

    @JvmStatic
    fun i(tag: String?, tr: Throwable, msg: LazyString) = println(Log.INFO, tag, tr, msg)

    @JvmStatic
    fun v(tag: String?, tr: Throwable, msg: LazyString) = println(Log.VERBOSE, tag, tr, msg)

    @JvmStatic
    fun w(tag: String?, tr: Throwable, msg: LazyString) = println(Log.WARN, tag, tr, msg)

    @JvmStatic
    fun wtf(tag: String?, tr: Throwable, msg: LazyString) = println(Log.ASSERT, tag, tr, msg)

    // Forms without a tag log under DEFAULT_TAG; the reified forms take the tag from T.

    @JvmStatic
    fun d(msg: LazyString) = println(Log.DEBUG, null, msg)

    @JvmStatic
    fun i(msg: LazyString) = println(Log.INFO, null, msg)

    @JvmStatic
    fun e(tr: Throwable, msg: LazyString) = println(Log.ERROR, null, tr, msg)

    /**
     * The JvmName is needed because the erased reified form has the same JVM signature as e(msg),
     * and the two could not otherwise coexist.
     */
    @JvmName("eOf")
    inline fun <reified T> e(msg: LazyString) = e(T::class.simpleName, msg)

    @JvmName("wOf")
    inline fun <reified T> w(msg: LazyString) = w(T::class.simpleName, msg)

    private fun println(priority: Int, tag: String?, msg: LazyString) {
        if (shallLog(priority)) {
            // A null tag falls back to DEFAULT_TAG, and msg.get() runs only after the level check
            // has passed.
            Log.println(priority, tag ?: DEFAULT_TAG, msg.get())
        }
    }

    private fun println(priority: Int, tag: String?, tr: Throwable, msg: LazyString) {
        if (shallLog(priority)) {
            // The stack trace is appended after a newline, so the message and the trace go out as
            // one entry under one tag.
            Log.println(priority, tag ?: DEFAULT_TAG, msg.get() + "\n" + Log.getStackTraceString(tr))
        }
    }

    @JvmStatic
    fun setDebugLogLevel() {
        // This only lowers the level to debug: verbose stays filtered, and nothing here restores
        // the earlier level.
        LOG_LEVEL = Log.DEBUG
    }

    @JvmStatic
    fun shallLog(priority: Int) = priority >= LOG_LEVEL

    private const val DEFAULT_TAG = "ru.ralvitor"
}

// The tag is the simple name of the reified type T.

inline fun <reified T> T.logd(msg: LazyString) {
    // The tag comes from the receiver's static type, so a value typed as an interface logs under
    // that interface's name. Anonymous types have a null simpleName and therefore use DEFAULT_TAG.
    Logger.d(T::class.simpleName, msg)
}

inline fun <reified T> T.loge(msg: LazyString) {
    Logger.e(T::class.simpleName, msg)
}

inline fun <reified T> T.logi(msg: LazyString) {
    Logger.i(T::class.simpleName, msg)
}

inline fun <reified T> T.logv(msg: LazyString) {
    Logger.v(T::class.simpleName, msg)
}

inline fun <reified T> T.logw(msg: LazyString) {
    Logger.w(T::class.simpleName, msg)
}

inline fun <reified T> T.logwtf(msg: LazyString) {
    Logger.wtf(T::class.simpleName, msg)
}

inline fun <reified T> T.logd(tr: Throwable, msg: LazyString) {
    Logger.d(T::class.simpleName, tr, msg)
}

inline fun <reified T> T.loge(tr: Throwable, msg: LazyString) {
    Logger.e(T::class.simpleName, tr, msg)
}

inline fun <reified T> T.logi(tr: Throwable, msg: LazyString) {
    Logger.i(T::class.simpleName, tr, msg)
}

inline fun <reified T> T.logv(tr: Throwable, msg: LazyString) {
    Logger.v(T::class.simpleName, tr, msg)
}

inline fun <reified T> T.logw(tr: Throwable, msg: LazyString) {
    Logger.w(T::class.simpleName, tr, msg)
}

inline fun <reified T> T.logwtf(tr: Throwable, msg: LazyString) {
    Logger.wtf(T::class.simpleName, tr, msg)
}

/**
 * These have no receiver, so T must be named explicitly at each call.
 */
inline fun <reified T> logd(msg: LazyString) {
    Logger.d(T::class.simpleName, msg)
}

inline fun <reified T> loge(msg: LazyString) {
    Logger.e(T::class.simpleName, msg)
}

inline fun <reified T> logi(msg: LazyString) {
    Logger.i(T::class.simpleName, msg)
}

inline fun <reified T> logv(msg: LazyString) {
    Logger.v(T::class.simpleName, msg)
}

inline fun <reified T> logw(msg: LazyString) {
    Logger.w(T::class.simpleName, msg)
}

inline fun <reified T> logwtf(msg: LazyString) {
    Logger.wtf(T::class.simpleName, msg)
}

inline fun <reified T> logd(tr: Throwable, msg: LazyString) {
    Logger.d(T::class.simpleName, tr, msg)
}

inline fun <reified T> loge(tr: Throwable, msg: LazyString) {
    Logger.e(T::class.simpleName, tr, msg)
}

inline fun <reified T> logi(tr: Throwable, msg: LazyString) {
    Logger.i(T::class.simpleName, tr, msg)
}

inline fun <reified T> logv(tr: Throwable, msg: LazyString) {
    Logger.v(T::class.simpleName, tr, msg)
}

inline fun <reified T> logw(tr: Throwable, msg: LazyString) {
    Logger.w(T::class.simpleName, tr, msg)
}

inline fun <reified T> logwtf(tr: Throwable, msg: LazyString) {
    Logger.wtf(T::class.simpleName, tr, msg)
}
