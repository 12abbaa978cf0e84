package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

class EmulatorCheckCallback implements c.g.a.a.b_2.a_2 {
    final MainActivity activity;

    EmulatorCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean isEmulator) {
        // When the check reports an emulator, a notice is shown and the activity finishes.
        if (isEmulator) {
            Toast.makeText(activity, "this App Can't Install on Emulators ,Due To policies", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
