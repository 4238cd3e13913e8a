/*
 * An IntentService that copies a PDF from the uri in its start intent into a fixed cache file and
 * uploads it through the ingestion controller. It turns each upload status into a notifier call.
 * onHandleIntent runs on the IntentService worker thread and blocks on a latch until the Rx chain
 * completes or fails, so the next intent is not taken up mid-upload. Dependencies are injected in
 * onCreate, before any intent is handled. Intent redelivery is on, so an intent whose handling was
 * cut short by the process dying is delivered again.
 */
package com.galrotro.android.dayofevent.ingestions;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.ticket.util.FileUtil;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Observable;

public class TicketIngestionService extends IntentService {

    public static final String TAG = TicketIngestionService.class.getSimpleName();

    /**
     * Both extras are read as strings. The uri is parsed with Uri.parse, and the filename becomes
     * the start notification's text and the name passed to upload.
     */
    public static final String REMOTE_PDF_URI = "com.galrotro.android.REMOTE_PDF_URI";
    public static final String REMOTE_PDF_FILENAME = "com.galrotro.android.REMOTE_PDF_FILENAME";

    @Inject RxSchedulerFactory rxSched;
    @Inject DoETicketIngestionController ingestionController;
    @Inject Logger logger;
    @Inject DoETicketIngestionNotifier notifier;

    public TicketIngestionService() {
        super("TicketIngestionService");
        // With redelivery on, IntentService's onStartCommand returns START_REDELIVER_INTENT, so
        // the intent is kept for restart.
        setIntentRedelivery(true);
    }

    @Override public void onCreate() {
        super.onCreate();
        // The main component is cast to the injector interface. A component that does not
        // implement it fails here with ClassCastException.
        TicketIngestionServiceInjector injector = (TicketIngestionServiceInjector) GalroTroDaggerUtils.getMainComponent(
            getApplicationContext(),
            TicketIngestionServiceInjector.COMPONENT_NAME
        );
        injector.inject(this);
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // The mode that super chose is returned, so the redelivery mode set in the constructor
        // applies.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Pull the file down from the uri passed to the intent, and upload it to the Ticket Ingestion API.
     * Uses the CountdownLatch to block the thread from ending, so we can continue to wait for events from the
     * subscription before finishing this service.
     */
    @Override protected void onHandleIntent(Intent intent) {
        // A failure to create the directory is only logged, and processing goes on.
        File uploadDir = new File(getCacheDir(), "upload");
        if (!uploadDir.exists() && !uploadDir.mkdirs()) {
            logger.w(TAG, "Error creating uploads dir.");
        }
        // Every run uses the same file path, so the leftover copy from an earlier run is deleted
        // before the new copy is made.
        final File localPDFFile = new File(uploadDir, "ticket-ingestion-upload.pdf");
        FileUtil.deleteFileOrDir(localPDFFile);

        final Uri remotePdfUri    = Uri.parse(intent.getStringExtra(REMOTE_PDF_URI));
        final String remoteFilename = intent.getStringExtra(REMOTE_PDF_FILENAME);
        // The count is one, so the first countDown releases await.
        final CountDownLatch latch  = new CountDownLatch(1);

        try {
            // The start notification goes up before the chain, so the service is in the foreground
            // during both the copy and the upload.
            notifier.notifyIngestionStartSticky(this, remoteFilename);

            // The copy runs on the io scheduler, and its result is ignored; flatMap then switches
            // to the controller's stream of upload metadata. onBackpressureLatest drops stale
            // items when the subscriber falls behind, keeping the newest progress. doOnTerminate
            // deletes the local copy after either completion or error.
            Observable
                .fromCallable(() -> FileUtil.writeExternalFileToLocal(this, remotePdfUri, localPDFFile))
                .subscribeOn(rxSched.io())
                .flatMap(written -> ingestionController.upload(localPDFFile, remoteFilename))
                .onBackpressureLatest()
                .doOnTerminate(() -> FileUtil.deleteFileOrDir(localPDFFile))
                .subscribe(new AnalyticsApiSubscriber<TicketIngestionUploadMeta, ApiErrorsResponseApiError>(
                    ApiErrorsResponseApiError.class,
                    logger
                ) {

                    @Override public void onNext(TicketIngestionUploadMeta uploadMeta) {
                        // An ERROR status only shows the error notification. The latch is released
                        // only by completed or onAnyError.
                        switch (uploadMeta.getStatus()) {
                            case IN_FLIGHT:
                                notifier.notifyIngestionProgressSticky(
                                    TicketIngestionService.this,
                                    uploadMeta.getUploadProgress()
                                );
                                break;
                            case COMPLETED:
                                notifier.notifyIngestionComplete(TicketIngestionService.this);
                                break;
                            case ERROR:
                                notifier.notifyIngestionError(TicketIngestionService.this, intent);
                                break;
                            default:
                                // nop
                        }

                    }

                    // Shows the error with the original intent for Retry, then releases the
                    // waiting worker thread.
                    @Override public void onAnyError(Throwable cause) {
                        notifier.notifyIngestionError(TicketIngestionService.this, intent);
                        latch.countDown();
                    }

                    // Only releases the latch. The success notification comes from a COMPLETED
                    // status, not from here.
                    @Override public void completed() {
                        latch.countDown();
                    }

                    // The remaining hooks are empty, so these paths show or log nothing on their
                    // own.
                    @Override public void recordAnalyticsError(int code, String message) { /*nop*/ }

                    @Override
                    public void onApiErrors(ApiErrorsResponseApiError error, List<ApiError> errors) { /*nop*/ }

                    @Override public void onHttpError(HttpException exception, String errorBody, String errorMessage) { /*nop*/ }

                    @Override
                    public void onUnauthorized(HttpException httpException, List<ApiError> errors) { /*nop*/ }

                    @Override public void onUnknownError(Throwable throwable) { /*nop*/ }

                });

            // An interruption while waiting throws InterruptedException, which the catch below
            // handles.
            latch.await(); // block until upload is completed
        } catch (Exception e) {
            // Any exception raised in the try block ends in the error notification, with the same
            // intent offered for Retry.
            notifier.notifyIngestionError(this, intent);
        } finally {
            // countDown on a latch already at zero has no effect, so calling it again here is
            // harmless.
            latch.countDown();
        }
    }

}
