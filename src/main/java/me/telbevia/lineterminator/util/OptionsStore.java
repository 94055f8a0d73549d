package me.telbevia.lineterminator.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.board.view.BoardView;
import me.telbevia.lineterminator.sound.SoundManager;

/**
 * The options, kept in options.dat as three floats: music volume (the sound slider, 0..1), effect
 * volume (the fade duration, so 1 - the animation speed slider) and sound volume (the anti-aliasing
 * amount, 0..3). Each setter also hands its value to what it controls.
 */
public class OptionsStore {

	private float musicVolume;
	private float effectVolume;
	private float soundVolume;

	public void resetDefaults() {
		setMusicVolume(SoundManager.DEFAULT_VOLUME);
		setEffectVolume(0.25f);
		setSoundVolume(1.8f);
	}

	public boolean save() {
		if (!Gdx.files.isLocalStorageAvailable())
			return false;
		try (DataOutputStream dos = new DataOutputStream(Gdx.files.local("options.dat").write(false))) {
			dos.writeFloat(musicVolume);
			dos.writeFloat(effectVolume);
			dos.writeFloat(soundVolume);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns false, changing nothing, when there is no complete stored copy.
	 */
	public boolean load() {
		if (!Gdx.files.isLocalStorageAvailable())
			return false;
		FileHandle file = Gdx.files.local("options.dat");
		if (!file.exists())
			return false;
		try (DataInputStream dis = new DataInputStream(file.read())) {
			float music = dis.readFloat();
			float effect = dis.readFloat();
			float sound = dis.readFloat();
			setMusicVolume(music);
			setEffectVolume(effect);
			setSoundVolume(sound);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public float getMusicVolume() {
		return musicVolume;
	}

	public void setMusicVolume(float volume) {
		musicVolume = volume;
		LineTerminatorGame.getSoundManager().setVolume(volume);
	}

	public float getEffectVolume() {
		return effectVolume;
	}

	public void setEffectVolume(float volume) {
		effectVolume = volume;
		BoardView.FADE_DURATION = volume;
	}

	public float getSoundVolume() {
		return soundVolume;
	}

	public void setSoundVolume(float volume) {
		soundVolume = volume;
		LineTerminatorGame.getSceneRenderer().setAaAmount(volume);
	}
}
