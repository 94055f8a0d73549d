/*
 * Background thread whose only work is to post the connect-failure toast onto the launcher's UI
 * thread.
 */
package me.telbevia.lineterminator.android.platform;

class ConnectThread extends Thread{
	
	final GamesServices services;

	ConnectThread(GamesServices services) {
		this.services = services;
	}

	@Override
	public void run() {
		services.launcher.runOnUiThread(new ConnectFailedToast(this));
	}
	
}
