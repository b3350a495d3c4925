package app.util.intent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;

public class IntentHelper {
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static boolean settingsChanged;
    public static boolean dataCleared;

    /**
     * EXTRA_EMAIL and EXTRA_CC take String arrays, so the To address and any CC are wrapped.
     * The type "message/rfc822" steers the chooser towards mail apps.
     */
    public static Intent createEmailIntent(MailTo mailTo) {
        Intent intent =  new Intent(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_EMAIL, (new String[]{mailTo.getTo()}));
        intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
        intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
        intent.putExtra(Intent.EXTRA_CC, mailTo.getCc() == null ? null : new String[]{mailTo.getCc()});
        intent.setType("message/rfc822");

        return intent;
    }

    /**
     * Ignores its argument and leaves dataCleared unchanged.
     */
    public static synchronized void setDataCleared(boolean dataCleared) {
        // no-op
    }


}
