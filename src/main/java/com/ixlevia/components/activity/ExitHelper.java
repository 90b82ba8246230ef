/*
 * Ends the app by killing its own process, so no code after the call runs.
 */
package com.ixlevia.components.activity;

import android.os.Process;

/** Ends the app's process once its screens are finished (WelcomeStepper's double BACK). */
public class ExitHelper {
    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
