/*
 * Receives the emulator-detection result for the main screen. When the device is reported as an
 * emulator, it shows a short toast and finishes the activity; otherwise nothing happens.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

class EmulatorCheckCallback implements com.framgia.android.emulator.EmulatorDetector.OnEmulatorDetectorListener {
    final MainActivity activity;

    EmulatorCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isEmulator) {
        if (isEmulator) {
            Toast.makeText(activity, "this App Can't Install on Emulators ,Due To policies", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
