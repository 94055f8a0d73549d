package me.telbevia.lineterminator.android.platform;

import android.widget.Toast;

class ConnectFailedToast implements Runnable {
    final ConnectThread connectThread;

    ConnectFailedToast(ConnectThread thread) {
        this.connectThread = thread;
    }

    @Override
    public void run() {
        // The launcher is reached through the thread and its services.
        Toast.makeText(this.connectThread.services.launcher.getApplicationContext(),
         "Failed to connect to Google Play services.", Toast.LENGTH_SHORT).show();
    }
}
