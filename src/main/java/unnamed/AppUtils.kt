/*
 * Gathers stateless helpers on one object: version lookup, toasts and dp conversion, debounced
 * clicks, notification and battery-optimization checks, launching two map apps with a destination,
 * and building OkHttp multipart parts from a File or a content Uri. Helpers that take no Context
 * read AnimalVoiceApplication.CONTEXT, so it must be set before they are called. The Uri part
 * builder reads the file name at once but streams the content only when the request body is
 * written.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.jakewharton.rxbinding.view.RxView

import com.ralvitec.animal.mmgcyfyq.AnimalVoiceApplication

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

object AppUtils {

/**
 * 从系统获取版本名称
 */
@Nullable
fun getVersionName(): String? {
    return try {
        val packageManager = AnimalVoiceApplication.CONTEXT.packageManager
        val packageName = AnimalVoiceApplication.CONTEXT.packageName
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // versionName can be null, so this returns null when no name is set, while a missing
        // package returns an empty string instead.
        packageInfo?.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}

@JvmStatic
fun showToast(@NotNull text: String) {
    Toast.makeText(AnimalVoiceApplication.CONTEXT, text, Toast.LENGTH_SHORT).show()
}

fun dpToPx(dp: Float): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
    // 0.5 = 28.
    return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/**
 * 设置防抖点击事件（防抖时间内只响应第一次点击）
 * @param action 点击回调（Unit）
 */
@JvmStatic
fun View.setDebouncedClickListener(
    @NotNull action: () -> Unit
) {
    // 定义防抖的时间间隔
    val debounceTime = 2L // 单位：秒

    // throttleFirst passes the first click through and drops any further clicks during the
    // following two seconds.
    RxView.clicks(this) // 监听点击
        .throttleFirst(debounceTime, TimeUnit.SECONDS) // 添加防抖操作
        .subscribe({action.invoke() }) // 点击触发回调
}

/**
 * 判断App是否获得了通知栏权限
 */
fun isNotificationPermissionGranted(@NotNull context: Context): Boolean {
    // Android 13 (TIRAMISU) 及以上版本，需显式检查 POST_NOTIFICATIONS 权限
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val permissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        // On Android 13 and later a missing runtime grant returns false even when the notification
        // switch is on; on older versions only the switch decides.
        if (!permissionGranted) {
            return false // 如果权限未授予，直接返回 false
        }
    }
    // 检查通知开关是否开启
    val notificationManager = NotificationManagerCompat.from(context)
    return notificationManager.areNotificationsEnabled()
}

/**
 * 跳转到导航APP进入导航界面（自动发送目的地地址到导航）
 * @param packageName 需要跳转的导航包名，为空时不做任何操作
 * @param address 目的地地址（String） 如果传入字符串为空则仅打开app
 */
fun Activity.openNavigation(@NotNull packageName: String, @NotNull address: String) {
    if (packageName.isNotEmpty()) {
        val intent = if (address.isNotEmpty()) {
            // Each URI passes the address through Uri.encode, so spaces and non-ASCII text stay
            // intact as a query value.
            val uriString = when (packageName) {
                "com.baidu.BaiduMap" -> "baidumap://map/direction?destination=${Uri.encode(address)}&mode=driving" // 参数固定的,表示驾车规划路线
                "com.autonavi.minimap" -> "androidamap://route?sourceApplication=appname&dname=${Uri.encode(address)}&dev=0&t=0"
                else -> return // only these two apps take a destination; any other opens nothing
            }
            // The intent sets no package, so the system picks whichever installed app handles the
            // URI scheme.
            Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        } else {
            // With an empty address the app's launcher intent is used; if none exists, the method
            // returns without starting anything.
            packageManager.getLaunchIntentForPackage(packageName)?.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 你使用 Intent.FLAG_ACTIVITY_NEW_TASK 标志时，系统会在新的任务历史记录中查找或创建任务栏。如果没有找到与目标活动关联的任务栏，系统会创建一个新的任务栏，并将目标活动添加到该任务栏中。
            } ?: return
        }
        startActivity(intent)
    }
}

/**
 * 检测电池优化是否被关闭
 * @return true-电池优化已经关闭，不会被电池优化，false-电池优化没有被关闭
 */
fun FragmentActivity.isBatteryOptimizationIgnored(): Boolean {
    val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
    val packageName = packageName
    // The check covers only this app's own package.
    return pm.isIgnoringBatteryOptimizations(packageName)
}

/**
 * 检查应用是否安装
 * @return true-安装　false-未安装
 */
fun Activity.isPackageInstalled(@NotNull packageName: String) = try {
    // A missing package makes getPackageInfo throw, and any exception maps to false; the returned
    // info itself is never read.
    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    true
} catch (e: Exception) {
    false
}

/**
 * 将File图片文件转换为Multipart
 */
fun File.fileToImagePart(): MultipartBody.Part {
    // Sends the whole file with a wildcard image type under the form field "image", using the
    // file's own name.
    val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), this)
    return MultipartBody.Part.createFormData("image", name, requestBody)
}

/**
 * 将相册PDF文档Uri转换为Multipart
 */
fun Uri.uriToPdfPart(): MultipartBody.Part {
    val resolver = AnimalVoiceApplication.CONTEXT.contentResolver
    // Falls back to application/pdf when the resolver reports no type.
    val mimeType = resolver.getType(this) ?: "application/pdf"
    var fileName = "upload.pdf"

    // 查询文件名
    val cursor = resolver.query(this, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
    // use closes the cursor; a null cursor, no rows or a null first column all keep "upload.pdf".
    fileName = cursor?.use {
        if (it.moveToFirst()) {
            it.getString(0) ?: fileName
        } else fileName
    } ?: fileName

    val requestBody = object : RequestBody() {
        override fun contentType(): MediaType? = mimeType.toMediaTypeOrNull()
        // Each write opens a fresh stream, so the body can be written again while the Uri stays
        // readable; contentLength is not overridden, so the length stays unknown (-1).
        override fun writeTo(sink: BufferedSink) {
            // 无法打开输入流时不写入任何内容
            resolver.openInputStream(this@uriToPdfPart)?.use { inputStream ->
                sink.writeAll(inputStream.source())
            }
        }
    }

    // The part goes under the form field "pdf_file" with the display name looked up above.
    return MultipartBody.Part.createFormData("pdf_file", fileName, requestBody)
}
}
