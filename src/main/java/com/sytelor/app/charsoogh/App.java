package com.sytelor.app.charsoogh;

import android.app.Application;

import com.sytelor.app.charsoogh.utils.General;

import ir.dorravo.Metrix;

/** The app's Application: sets up what the screens share (General) and starts the tracking SDK. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        General.setup(this);
        Metrix.initialize(this);
    }
}
