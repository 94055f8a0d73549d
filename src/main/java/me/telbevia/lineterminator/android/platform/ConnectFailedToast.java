package me.telbevia.lineterminator.android.platform;

import android.widget.Toast;

class ConnectFailedToast implements Runnable {
    final ConnectThread connectThread;

    ConnectFailedToast(ConnectThread thread) {
        this.connectThread = thread;
    }

    @Override
    public void run() {
        // Duration 0 is Toast.LENGTH_SHORT. The launcher is reached through the thread and its
        // services.
        Toast.makeText(this.connectThread.services.launcher.getApplicationContext(),
         "Failed to connect to Google Play services.", 0).show();
    }
}
