package com.sytelor.app.charsoogh.activity;

/**
 * Ignores every error it receives; no retry or message is shown.
 */
class EditAdvertiseEmptyListener implements c.c.c.r.a_2 {
    final ActivityEditAdvertise advertise;

    EditAdvertiseEmptyListener(ActivityEditAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void a(c.c.c.w error) {
    }
}
