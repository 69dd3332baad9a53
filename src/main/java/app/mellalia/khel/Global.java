/*
 * Application subclass holding process-wide static screen dimensions and click counters.
 */
package app.mellalia.khel;

import android.app.Application;

public class Global extends Application {

    public static int screenWidth;
    public static int screenHeight;

    public static int totalClickappnext ;
    public static int totalClick;
}
