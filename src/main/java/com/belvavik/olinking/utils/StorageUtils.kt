/*
 * Helpers for a simple file browser and for external storage access. getFilesList and getFileIcon
 * produce the entries of a directory and an icon for each name, and openFile hands one file to
 * another app through a FileProvider content URI typed by getMimeType. The permission functions
 * branch on API level: from Android 11 access means the all-files app-op, checked through
 * AppOpsManager and requested on a system settings screen, and below it means the
 * READ_EXTERNAL_STORAGE runtime permission. Separate request codes let the calling activity tell
 * the two kinds of result apart.
 */
package com.belvavik.olinking.utils

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.belvavik.olinking.R

import java.io.File
import java.util.Locale

/**
 * Lists non-hidden children and, unless selectedItem is the external storage root, puts its parent
 * first so index 0 acts as an up entry. If listFiles returns null because selectedItem is not a
 * readable directory, only that parent entry remains, or nothing at the root.
 */
fun getFilesList(selectedItem: File): List<File> {
    val filesList: MutableList<File>? = ArrayList()
    val files = selectedItem.listFiles()
    if (files != null) {
        for (file in files) { if(!file.isHidden) filesList?.add(file) }
    }
    return if (selectedItem != Environment.getExternalStorageDirectory()) {
        listOf(selectedItem.parentFile) + (filesList?.toList() ?: emptyList())
    } else {
        filesList?.toList() ?: emptyList()
    }
}

@RequiresApi(Build.VERSION_CODES.M)
fun openFile(activity: AppCompatActivity, selectedItem: File, authority:String) {
    // The authority must match a FileProvider declared by the app and the file must lie under its
    // configured paths, otherwise getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(activity.applicationContext, authority, selectedItem)
    val mimeType = getMimeType(uri.toString())
    val intent = Intent(Intent.ACTION_VIEW)
    // The read grant lets the receiving app open the content URI without storage permission of its
    // own.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.setDataAndType(uri, mimeType)
    activity.startActivity(intent)
}

fun getMimeType(url: String): String {
    val ext = MimeTypeMap.getFileExtensionFromUrl(url)
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "text/plain"
}

/**
 * From Android 11 this returns the app-op string rather than a manifest permission name.
 */
fun getStoragePermissionName(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) MANAGE_EXTERNAL_STORAGE_PERMISSION
    else Manifest.permission.READ_EXTERNAL_STORAGE
}

fun openPermissionSettings(activity: AppCompatActivity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        requestStoragePermissionApi30(activity )
    } else {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }
}

/**
 * "true" or "false" from Android 10 on, "N/A" before it.
 */
fun getLegacyStorageStatus(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        Environment.isExternalStorageLegacy().toString()
    else NOT_APPLICABLE
}

fun getPermissionStatus(activity: AppCompatActivity): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        checkStoragePermissionApi30(activity).toString()
    else checkStoragePermissionApi19(activity).toString()
}

/** Checks if the app has permission to access external storage. */
fun checkStoragePermission(activity: AppCompatActivity): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        checkStoragePermissionApi30(activity)
    else checkStoragePermissionApi19(activity)
}

/** Requests the permission to access external storage. */
fun requestStoragePermission(activity: AppCompatActivity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        requestStoragePermissionApi30(activity)
    else
        requestStoragePermissionApi19(activity)
}

@RequiresApi(Build.VERSION_CODES.R)
fun checkStoragePermissionApi30(activity: AppCompatActivity): Boolean {
    // Checks the app-op for this app's uid; only MODE_ALLOWED counts, so MODE_DEFAULT or
    // MODE_IGNORED give false.
    val appOps = activity.getSystemService(AppOpsManager::class.java)
    val mode =
        appOps.unsafeCheckOpNoThrow(
            MANAGE_EXTERNAL_STORAGE_PERMISSION,
            activity.applicationInfo.uid,
            activity.packageName
        )
    return mode == AppOpsManager.MODE_ALLOWED
}

@RequiresApi(Build.VERSION_CODES.R)
fun requestStoragePermissionApi30(activity: AppCompatActivity) {
    val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
    // The outcome arrives in onActivityResult with request code 1; the grant itself has to be
    // checked again with checkStoragePermission.
    activity.startActivityForResult(intent, MANAGE_EXTERNAL_STORAGE_PERMISSION_REQUEST)
}

fun checkStoragePermissionApi19( activity: AppCompatActivity): Boolean {
    return ContextCompat.checkSelfPermission( activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
}

fun requestStoragePermissionApi19(activity: AppCompatActivity) {
    // When the system reports that no rationale should be shown, the user is sent to the app's
    // details page in settings; only when a rationale is reported does the permission dialog open
    // with code 2.
    if (!ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    } else {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            READ_EXTERNAL_STORAGE_PERMISSION_REQUEST
        )
    }
}

const val MANAGE_EXTERNAL_STORAGE_PERMISSION = "android:manage_external_storage"
/**
 * Codes 1 and 2 differ so the settings-screen result can be told from the runtime dialog result.
 */
const val MANAGE_EXTERNAL_STORAGE_PERMISSION_REQUEST = 1

const val READ_EXTERNAL_STORAGE_PERMISSION_REQUEST = 2

const val NOT_APPLICABLE = "N/A"


/**
 * Uses the text after the last dot, lowercased: "Report.PDF" gives the pdf icon, "a.tar.gz" looks
 * up "gz" and gets the unknown icon, as do names with no dot or ending in one.
 */
fun getFileIcon( fileName: String): Int {
    var fileType = "unknown"
    if (!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
        val startIndex = fileName.lastIndexOf('.')
        fileType = fileName.substring(startIndex + 1).lowercase(Locale.getDefault())
    }
    return when (fileType) {
        "zip" -> R.mipmap.zip
        "rar" -> R.mipmap.rar
        "txt" -> R.mipmap.txt
        "xml" -> R.mipmap.xml
        "pdf" -> R.mipmap.pdf
        "ppt" -> R.mipmap.ppt
        "pptx" -> R.mipmap.pptx
        "doc" -> R.mipmap.doc
        "docx" -> R.mipmap.docx
        "xls" -> R.mipmap.xls
        "xlsx" -> R.mipmap.xlsx
        "dwg" -> R.mipmap.dwg
        "vsd" -> R.mipmap.vsd
        "ram" -> R.mipmap.ram
        "rm" -> R.mipmap.rm
        "wav" -> R.mipmap.wav
        "wov" -> R.mipmap.wov
        "mp3" -> R.mipmap.mp3
        "wma" -> R.mipmap.wma
        "au" -> R.mipmap.au
        "rmvb" -> R.mipmap.rmvb
        "flv" -> R.mipmap.flv
        "mpeg" -> R.mipmap.mpeg
        "wmv" -> R.mipmap.wmv
        "avi" -> R.mipmap.avi
        "bmp" -> R.mipmap.bmp
        "gif" -> R.mipmap.gif
        "png" -> R.mipmap.png
        "jpeg" -> R.mipmap.jpeg
        "jpg" -> R.mipmap.jpg
        "jpe" -> R.mipmap.jpe
        "ogg" -> R.mipmap.ogg
        "tif" -> R.mipmap.tif
        "flac" -> R.mipmap.flac
        "mp4" -> R.mipmap.mp4
        "cda" -> R.mipmap.cda
        else -> R.mipmap.unknown_file
    }
}
