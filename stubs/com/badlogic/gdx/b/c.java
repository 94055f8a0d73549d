// Short (ProGuard) name of libGDX's Sound: wraps a com.badlogic.gdx.audio.Sound.
package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Sound;

public class c {
	private final Sound sound;

	public c(Sound sound) {
		this.sound = sound;
	}

	/** play */
	public long a(float volume) {
		return sound.play(volume);
	}

	/** dispose */
	public void c() {
		sound.dispose();
	}
}
