package com.cyvotia.raf.ui.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

/**
 * Starts the outside screens the refer-a-friend and in-app actions hand over to: the store page,
 * the browser, the mail composer, the share sheet and the dialer. A missing handler is logged.
 */
public class IntentUtils {

    private static final String MARKET_URI = "market://details?id=";
    private static final String STORE_WEB_URI = "https://play.google.com/store/apps/details?id=";

    /**
     * Opens this app's store page, in the store app if there is one, else on the web.
     */
    public static void rateMyApp(Activity activity) {
        String packageName = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URI + packageName));
        // NO_HISTORY keeps the store page off the back stack; NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no store app, falls back to the web page. If no browser handles that either,
            // start logs it.
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URI + packageName)));
        }
    }

    /**
     * Shows the page in a browser over the app.
     */
    public static void openCustomChromeTab(Activity activity, String url) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openMailComposer(Activity activity, String mailTo, String subject, String body) {
        // A null address gives a bare mailto:, leaving the recipient to the user. SENDTO with
        // mailto: limits handlers to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (mailTo != null ? mailTo : "")));
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        start(activity, intent);
    }

    public static void openShareInterface(Context context, String shareText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // A chooser with no title, listing every app that accepts plain text.
        start(context, Intent.createChooser(intent, null));
    }

    public static void openDialer(Activity activity, String phoneNumber) {
        // A null number opens an empty dialer. ACTION_DIAL only fills in the number and needs no
        // call permission.
        start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNumber != null ? phoneNumber : ""))));
    }

    public static void openExternalBrowser(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting from a context that is not an Activity requires NEW_TASK, or startActivity
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No application can handle %s", intent);
        }
    }
}
