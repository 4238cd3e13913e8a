/*
 * Dialog that requests a URL and, when the response carries a YC URL header, hands that URL to the
 * shared URL resolver and closes itself. newInstance() stores the URL in the arguments. onResume()
 * starts the request, which runs on the io scheduler and delivers the header value on the main
 * thread. onPause() unsubscribes, so a result arriving after a pause is dropped and the next
 * resume sends the request again.
 */
package com.belravel.nba.mobile.application.smartlinking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.akc.akcmtb.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SmartLinkingDialogFragment extends DialogFragment  {

    //the url to request
    private static final String KEY_URL = "key_url";

    //hold on to the subscription to prevent memory leaks
    private Subscription mSubscription;

    /**
     * Keeping the URL in the arguments Bundle lets it survive when the system recreates the
     * fragment.
     */
    public static SmartLinkingDialogFragment newInstance(String url) {
        SmartLinkingDialogFragment smartLinkingDialogFragment = new SmartLinkingDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        smartLinkingDialogFragment.setArguments(args);
        return smartLinkingDialogFragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, then restores the
     * arguments.
     */
    public SmartLinkingDialogFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_smart_linking, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new request starts on every resume, replacing the reference to the previous one, which
        // was already unsubscribed.
        mSubscription = makeNetworkRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Makes the network request for the supplied url.
     * @return A {@link Subscription} to allow the caller to unsubscribe at the appropriate time.
     */
    private Subscription makeNetworkRequest() {
        return Observable.fromCallable(new Callable<OkHttpClient>() {
            @Override
            public OkHttpClient call() throws Exception {
                // Built inside the callable, so because of subscribeOn() the client is constructed
                // on the io thread rather than the caller's.
                return new OkHttpClient();
            }
        }).map(new Func1<OkHttpClient, Response>() {
            @Override
            public Response call(OkHttpClient okHttpClient) {
                Request request = new Request.Builder()
                        .get()
                        .header("User-Agent", "mobile android")
                        .url(getArguments().getString(KEY_URL))
                        .build();

                Response response;
                try {
                    response = okHttpClient.newCall(request).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed call passes null on; the header lookup below then throws, ending
                    // the chain in onError(), which does nothing.
                    response = null;
                }
                return response;
            }
        }).map(new Func1<Response, String>() {
            @Override
            public String call(Response response) {
                // Null when the response has no such header; onNext() treats that as no redirect.
                return response.header("X-BelraVel-YCURL");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buildYCUrlSubscriber());
    }

    /**
     * Builds an instance of {@link Subscriber} to handle the network request emissions.
     * @return a configured subscriber to handle the network request.
     */
    private Subscriber<String> buildYCUrlSubscriber() {
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {
                //no-op
            }

            @Override
            public void onError(Throwable e) {
                //no-op
            }

            @Override
            public void onNext(String ycUrl) {
                // Without a header value the dialog stays open.
                if(ycUrl != null) {
                    YCUrlResolver.get().resolveUrl(ycUrl, getActivity());
                    //we've been redirected!
                    dismiss();
                }
                //else no url. let's do nothing
            }
        };
    }
}
