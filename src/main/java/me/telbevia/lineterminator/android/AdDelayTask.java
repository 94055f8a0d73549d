package me.telbevia.lineterminator.android;

import com.google.android.gms.ads.AdView;

/**
 * A task that asks for the {@link AndroidLauncher} to load its {@link AdView}
 * 
 */
class AdDelayTask implements Runnable {
    /**
     * Posted through a Handler. It keeps the banner created at start-up so the delayed load
     * targets that view.
     */
    final AndroidLauncher launcher;
    private final AdView adView;

    AdDelayTask(AndroidLauncher launcher, AdView adView) {
        this.launcher = launcher;
        this.adView = adView;
    }

    @Override
    public void run() {
        this.launcher.loadAd(this.adView);
    }
}
