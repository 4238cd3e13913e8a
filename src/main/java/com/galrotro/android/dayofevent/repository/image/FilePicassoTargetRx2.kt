/*
 * Acts as a Picasso target that saves the loaded bitmap as a PNG through an AtomicFile and reports
 * the outcome as an Observable. Compression runs on fileWriteScheduler, and the result is
 * published on foregroundScheduler. The outcome goes into a ReplaySubject, so a subscriber that
 * attaches before or after the load finishes still receives the same single URI or error.
 */
package com.galrotro.android.dayofevent.repository.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.util.AtomicFile
import com.sebchlan.picassocompat.PicassoCompat
import com.sebchlan.picassocompat.TargetCompat
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.ReplaySubject
import java.io.File
import java.io.FileOutputStream

class FilePicassoTargetRx2(
    outFile: File,
    private val fileWriteScheduler: Scheduler,
    private val foregroundScheduler: Scheduler
) : TargetCompat {

    /**
     * Emits either one file URI followed by completion, or one error. Both are replayed to every
     * subscriber.
     */
    private val results: ReplaySubject<Uri> = ReplaySubject.create()
    private val imageFile = AtomicFile(outFile)

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    override fun onBitmapLoaded(
        bitmap: Bitmap,
        from: PicassoCompat.LoadedFrom
    ) {
        // Write the bitmap to the file, then report the result on the foreground scheduler
        Observable
            .fromCallable {
                var fos: FileOutputStream? = null
                var success = false
                // The finally block commits the write only when compress returns true. In every
                // other case, including an exception, the partial write is abandoned and the
                // existing file is left unchanged.
                try {
                    fos = imageFile.startWrite()
                    success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                } finally {
                    if (success) {
                        imageFile.finishWrite(fos)
                    } else {
                        imageFile.failWrite(fos)
                    }
                }

                success
            }
            .subscribeOn(fileWriteScheduler)
            .observeOn(foregroundScheduler)
            .subscribe(
                { result ->
                    if (result) {
                        // The URI of the base file is published only after finishWrite has
                        // committed the data.
                        results.onNext(Uri.fromFile(imageFile.baseFile))
                        results.onComplete()
                    } else {
                        results.onError(RuntimeException("Error compressing bitmap to file: ${imageFile.baseFile.absolutePath}"))
                    }
                },
                {
                    // Catches exceptions thrown inside the callable, such as a failure of
                    // startWrite, and wraps them with the file path.
                    results.onError(RuntimeException("Error writing barcode to file: ${imageFile.baseFile.absolutePath}", it))
                }
            )
    }

    override fun onBitmapFailed(errorDrawable: Drawable?) {
        // Picasso could not load the image, so subscribers receive an error and no file is
        // written.
        results.onError(RuntimeException("Error fetching bitmap for barcode to write to file: ${imageFile.baseFile.absolutePath}"))
    }

    fun fileWriteResult(): Observable<Uri> {
        return results
    }
}
