/*
 * Lets the user replace their profile picture and sends the result to the account server. A dialog
 * offers either a gallery chooser or the camera, which runs only after a permission check; both
 * start activities from the Fragment using the request codes in the companion. The returned intent
 * then goes to consumeUpdatedImage, which turns it into a downscaled bitmap. Camera thumbnails
 * pass through a fixed cache file, so their size and EXIF orientation can be read by URI.
 * Suspending methods switch to Dispatchers.IO to Base64-encode bitmaps, upload files and save
 * profile fields, reporting failure as an empty string or null.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.KeyValuePair
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.ProfileSegmentMethod
import com.belravel.nba.mobile.util.config.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserProfileImageUpdateHelper {

    /**
     * Builds a three-button dialog: the positive button opens the gallery chooser, the neutral
     * button takes the permission-gated camera path, and the negative button only dismisses.
     */
    fun photoSelectionOptionsPopup(fragment: Fragment) {
        val builder = AlertDialog.Builder(fragment.activity)
        builder.setTitle("Select Picture")
        builder.setMessage("Choose one of the following options to change your profile picture")
        builder.setPositiveButton("Pick Photo") { _, _ ->
            pickUserPhoto(fragment)
        }

        builder.setNeutralButton("Capture Photo") { _, _ -> requestPhotoPermissions(fragment) }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }

        // Showing through runOnUiThread lets this be called from any thread; when the fragment has
        // no activity, the safe call skips it and no dialog appears.
        fragment.activity?.runOnUiThread { builder.show() }
    }

    private fun pickUserPhoto(fragment: Fragment) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"

        fragment.startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            REQUEST_PICK_USER_PHOTO
        )
    }

    /**
     * No EXTRA_OUTPUT is set, so the camera app returns only a small thumbnail under the "data"
     * extra with null data, the first branch of consumeUpdatedImage. When the fragment has no
     * context, or no activity can handle the intent, nothing happens and nothing is reported.
     */
    fun captureUserPhoto(fragment: Fragment) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        fragment.context?.let {
            intent.resolveActivity(it.packageManager)?.also {
                fragment.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    fun requestPhotoPermissions(fragment: Fragment) {

        // A detached fragment cannot check or request permissions, so the call does nothing.
        if (fragment.context == null || fragment.activity == null) {
            return
        }

        // The photo is captured only when both permissions are already granted. Otherwise one
        // request asks for storage and camera, or for camera alone when storage is granted (a
        // second request while one is pending is refused); the fragment starts capture once the
        // answer grants them.
        if ((ContextCompat.checkSelfPermission(
                fragment.context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                fragment.context!!,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED)) {
            captureUserPhoto(fragment)
        } else {
            if (ContextCompat.checkSelfPermission(
                    fragment.context!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                    REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE
                )
            } else if (ContextCompat.checkSelfPermission(
                    fragment.context!!,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_PERMISSION_CAMERA
                )
            }
        }
    }

    /**
     * The intent's data field selects the branch: null means a camera thumbnail, non-null means a
     * picked URI. Any exception in either branch is logged and turned into a null result.
     */
    fun consumeUpdatedImage(imageData: Intent, activity: Activity): Bitmap? {
        try {
            return if (imageData.data == null) {
                // The cast to a non-null Bitmap throws when the extra is missing, and the catch
                // below then returns null.
                val bitmap = imageData.extras?.get("data") as Bitmap
                // Writing the thumbnail to a file gives it a file URI, which
                // handleSamplingAndRotationBitmap can reopen several times and whose path the
                // pre-API-24 EXIF branch reads.
                val file = convertBitmapToFile(activity, bitmap)
                val uri = Uri.fromFile(file)
                handleSamplingAndRotationBitmap(activity, uri)
            } else {
                val imageUri: Uri = imageData.data!!
                // If the resolver returns null here, the !! on the next line throws and the method
                // returns null.
                val fileDescriptor = activity.contentResolver.openAssetFileDescriptor(imageUri, "r")
                val selectedImage = fileDescriptor!!.createInputStream()

                // The picked image is decoded at full resolution and then scaled. This branch
                // applies no EXIF rotation.
                compressUserPhoto(decodeFileStream(selectedImage))
            }
        } catch (ex: Exception) {
            DLog.e("H15 card : Error loading selected image ", ex)
        }
        return null
    }

    /**
     * Compresses to JPEG at quality 75 and Base64-encodes with DEFAULT flags, which insert line
     * breaks. An empty string signals that compression failed.
     */
    suspend fun getEncodedImage(bitmap: Bitmap) = withContext(Dispatchers.IO) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream)
        if (success) {
            DLog.v(TAG, "Successfully encoded user profile image bitmap")
            return@withContext Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        }
        DLog.e(TAG, "Error encoding user profile image bitmap")
        ""
    }

    /**
     * Reverses getEncodedImage. decodeByteArray yields null for bytes that are not an image, and
     * malformed Base64 makes decode throw, which is not caught here.
     */
    suspend fun getDecodedImage(encodedImage: String) = withContext(Dispatchers.IO) {
        val decodeString = Base64.decode(encodedImage, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
    }

    /**
     * Only the width is tested, so a 100x2000 source is returned unscaled. maxOf(1, ...) keeps a
     * side from truncating to zero: 1600x5 gives 160 by 5*160/1600 = 0, which becomes 1.
     */
    private fun compressUserPhoto(source: Bitmap?): Bitmap? {
        if (source == null) {
            return null
        } else if (source.width < MAX_IMAGE_WIDTH) {
            return source
        }
        // Only sources at least MAX_IMAGE_WIDTH wide reach here, so maxDim is always 160. The
        // longer side is scaled to it and the other in proportion, so a 640x480 image becomes
        // 160x120.
        val maxDim = min(source.width, MAX_IMAGE_WIDTH)
        val longSide = maxOf(source.width, source.height)

        // With filter set to false, scaling uses no bilinear smoothing.
        return Bitmap.createScaledBitmap(
            source,
            maxOf(1, source.width * maxDim / longSide),
            maxOf(1, source.height * maxDim / longSide),
            false
        )
    }

    /**
     * A scale of 4 decodes a quarter of the width and height, one sixteenth of the pixels.
     */
    private fun decodeFile(path: String, scale: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inSampleSize = scale

        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * A sample size of 1 decodes at full size. The stream is left open for the caller.
     */
    private fun decodeFileStream(selectedImage: FileInputStream): Bitmap? {
        val o = BitmapFactory.Options()
        o.inSampleSize = 1

        return BitmapFactory.decodeStream(selectedImage, null, o)
    }

    /**
     * Performs the same decode as getDecodedImage, but synchronously on the caller's thread.
     */
    fun decodeBitmap(encodedImage: String): Bitmap {
        val decodeString = Base64.decode(encodedImage, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
    }

    /**
     * Decodes in two passes, a bounds-only read and then a sampled read, and finally corrects EXIF
     * rotation. A null context or URI, or any exception, gives null.
     */
    private fun handleSamplingAndRotationBitmap(context: Context?, selectedImage: Uri?): Bitmap? {
        try {

            val options = BitmapFactory.Options()
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true
            var imageStream = context?.contentResolver?.openInputStream(selectedImage!!)
            BitmapFactory.decodeStream(imageStream, null, options)
            // The first decode consumed the stream, so a fresh one is opened for the second pass.
            imageStream?.close()


            options.inSampleSize = calculateInSampleSize(options, 1024, 1024)
            options.inJustDecodeBounds = false
            imageStream = context?.contentResolver?.openInputStream(selectedImage!!)
            val img = BitmapFactory.decodeStream(imageStream, null, options)

            return rotateImageIfRequired(context, img, selectedImage!!)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Example: for a 4000x3000 image with 1024x1024 requested, heightRatio is round(2.93) = 3 and
     * widthRatio is round(3.91) = 4, so inSampleSize is 3. Then 12,000,000 / 9 ≈ 1.33M pixels,
     * which is under 2 * 1024 * 1024 = 2,097,152, so it stays 3.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int { // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // When bounds decoding failed, outWidth and outHeight are -1, this test is false, and the
        // sample size stays 1.
        if (height > reqHeight || width > reqWidth) {


            // Calculate ratios of height and width to requested height and width
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = Math.min(heightRatio, widthRatio)

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory.
            // Keep increasing the sample size until the pixel count
            // is below twice the requested size
            assumeProperSample@ while ((width.toFloat() * height.toFloat() / (inSampleSize * inSampleSize)) > (reqWidth * reqHeight).toFloat() * 2) {
                // Panorama example: for 8000x1000, the ratios are 1 and 8, so the size starts at
                // 1. 8,000,000 pixels exceeds 2,097,152, so it becomes 2, and 2,000,000 then
                // passes.
                inSampleSize++
            }
        }
        return inSampleSize
    }

    /**
     * Opens a third stream to read EXIF orientation. The result is null if that stream cannot be
     * opened or anything throws. Orientations other than the three rotations, such as flips,
     * return img unchanged.
     */
    private fun rotateImageIfRequired(
        context: Context?,
        img: Bitmap?,
        selectedImage: Uri
    ): Bitmap? {
        try {

            context?.contentResolver?.openInputStream(selectedImage)?.let {
                // The InputStream constructor exists only from API 24, so older devices read EXIF
                // from the URI path, which matches a file URI such as the cache file.
                val ei: ExifInterface = if (Build.VERSION.SDK_INT > 23)
                    ExifInterface(it)
                else
                    ExifInterface(selectedImage.path)

                // A missing orientation tag defaults to NORMAL, so the image comes back unrotated.
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

                return when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
                    else -> img
                }
            } ?: return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The rotated copy uses filtered sampling. Because the source bitmap is recycled, callers must
     * not touch the passed bitmap afterwards.
     */
    private fun rotateImage(img: Bitmap?, degree: Int): Bitmap? {
        if (img != null) {
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            val rotatedImg = Bitmap.createBitmap(
                img,
                0,
                0,
                img.width,
                img.height,
                matrix,
                true
            )
            img.recycle()

            return rotatedImg
        }
        return null
    }

    /**
     * Stores the bitmap as quality-100 JPEG under one fixed name in the cache dir, so each call
     * replaces the previous file. createNewFile leaves an existing file in place, and
     * FileOutputStream truncates it. I/O exceptions propagate to the caller.
     */
    fun convertBitmapToFile(context: Context, bitmap: Bitmap): File {

        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        val bytesArray = bytes.toByteArray()

        val file = File(context.cacheDir, "profile_image_file.jpg")
        file.createNewFile()

        val fileOutputStream = FileOutputStream(file)
        fileOutputStream.write(bytesArray)
        fileOutputStream.flush()
        fileOutputStream.close()

        return file
    }

    /**
     * Posts the file to the upload endpoint for the given segment. It returns the response body
     * only for code 200, and an empty string for other codes and for exceptions.
     */
    suspend fun uploadImage(file: File, segment: String) = withContext(Dispatchers.IO) {
        try {

            val uploadUrl =
                BelravelAccountManager.YC_AUTH_BASE_URL + "/upload/image/" + segment

            val propertiesMap =
                HashMap<String, String>()

            // The device header is sent only when an advertising id is available.
            if (!TextUtils.isEmpty(AnalyticsManager.advertisingId)) {
                propertiesMap["X-BelraVel-DeviceId"] = AnalyticsManager.advertisingId
            }

            propertiesMap["accept"] = "application/json"
            propertiesMap["Content-Type"] = "multipart/form-data"
            propertiesMap["X-BelraVel-AppID"] =
                Config.APP_ID
            // An unauthenticated user's upload is still sent, just without the ticket header.
            if (BelravelAccountManager.isUserAuthenticated()) {
                propertiesMap["X-BelraVel-Ticket"] =
                    BelravelAccountManager.getCachedAccessTicket()
            }

            // Use ConnectionFactory to get the HTTP Connection
            Log.d("H15: Image Picker", " Picker Loading data from:$uploadUrl")
            val conn = ConnectionFactory.getConnection(
                uploadUrl,
                file,
                propertiesMap,
                ConnectionFactory.DEFAULT_PARAMETERS
            )
            // Only exactly 200 counts as success; other 2xx codes fall to the error branch.
            if (conn.code == 200) {
                DLog.v(
                    "H15: Image Upload Request",
                    "Successful: " + conn.response
                )
                return@withContext conn.response
            } else {
                Log.e(
                    "H15: Image Upload",
                    "Error: " + conn.errorMessage
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("H15: Image Upload", e)
        }
        ""
    }

    /**
     * Returns the SSO response only for HTTP 200. It returns null with no network call when the
     * user is unauthenticated, and null on any other code or exception.
     */
    suspend fun saveProfileImage(
        fields: ArrayList<KeyValuePair<*>>,
        segment: String
    ): Any? = withContext(Dispatchers.IO) {
        if (!BelravelAccountManager.isUserAuthenticated()) {
            Log.d(
                "SSO|H15|Image Upload",
                "User not authenticated, User Profile data fetch cancelled"
            )
            return@withContext null
        }

        try {

            Log.d(
                "SSO|H15|Image Upload",
                "Saving user profile data for segment : $segment"
            )

            val method = ProfileSegmentMethod(segment, fields)
            val result = method.execute()
            if (result.ssoResponse.httpResponseCode == 200) {
                return@withContext result.ssoResponse
            } else {
                Log.d(
                    "SSO|H15|Image Upload",
                    "Saving User Profile data failed with response code : " + result.ssoResponse.httpResponseCode
                )

                return@withContext null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("SSO|H15|Image Upload", e)
            return@withContext null
        }
    }

    /**
     * Each request code is distinct, so activity and permission results started here can be told
     * apart.
     */
    companion object {
        private const val MAX_IMAGE_WIDTH = 160
        private const val TAG = "User Profile Image Helper"
        const val REQUEST_PICK_USER_PHOTO = 2
        const val REQUEST_IMAGE_CAPTURE = 3
        const val REQUEST_PERMISSION_CAMERA = 4
        const val REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 5
    }
}
