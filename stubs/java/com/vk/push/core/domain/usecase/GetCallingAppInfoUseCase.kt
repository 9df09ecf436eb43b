// Stand-in for the push SDK's GetCallingAppInfoUseCase: the calling uid's package and the SHA-256 of its
// signing certificate.
package com.vk.push.core.domain.usecase

import android.content.Context
import android.content.pm.PackageManager
import com.vk.push.common.AppInfo
import com.vk.push.core.domain.model.CallingAppIds
import java.security.MessageDigest

class GetCallingAppInfoUseCase(private val context: Context) {
    @Suppress("DEPRECATION")
    suspend fun invoke(ids: CallingAppIds): Result<AppInfo> = runCatching {
        val packageManager = context.packageManager
        val packageName = packageManager.getPackagesForUid(ids.uid)?.firstOrNull()
            ?: throw IllegalStateException("No package for uid ${ids.uid}")
        val signature = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!.first()
        val digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
        AppInfo(packageName, digest.joinToString("") { "%02X".format(it) })
    }
}
