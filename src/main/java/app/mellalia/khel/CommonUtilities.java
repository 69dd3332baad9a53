package app.mellalia.khel;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {
    // give your server registration url here
    static final String SERVER_URL = "http://app-server.example/server/register.php";
    // Google project id
    static final String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    static final String TAG = "GCM";

    /**
     * Only receivers registered for exactly ".DISPLAY_MESSAGE" get this broadcast.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            ".DISPLAY_MESSAGE";

    static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        // Receivers read the text back under the "message" key.
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
