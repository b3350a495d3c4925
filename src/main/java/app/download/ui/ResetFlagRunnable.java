/*
 * Runnable that clears the given exit_screen's backPressedOnce flag on whichever thread runs it.
 */
package app.download.ui;

import com.evmevex.fbvideodownload.freevideodownloader.exit_screen;

public class ResetFlagRunnable implements Runnable {
    public final exit_screen screen;

    public ResetFlagRunnable(exit_screen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.backPressedOnce = false;
    }
}
