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
 * The options, kept in options.dat as three floats: the sound volume (the sound slider, 0..1), the
 * fade duration (1 - the animation speed slider) and the anti-aliasing amount (0..3). Each setter
 * also hands its value to what it controls.
 */
public class OptionsStore {

	private float volume;
	private float fadeDuration;
	private float aaAmount;

	public void resetDefaults() {
		setVolume(SoundManager.DEFAULT_VOLUME);
		setFadeDuration(0.25f);
		setAaAmount(1.8f);
	}

	public boolean save() {
		if (!Gdx.files.isLocalStorageAvailable())
			return false;
		try (DataOutputStream dos = new DataOutputStream(Gdx.files.local("options.dat").write(false))) {
			dos.writeFloat(volume);
			dos.writeFloat(fadeDuration);
			dos.writeFloat(aaAmount);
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
			float volume = dis.readFloat();
			float fadeDuration = dis.readFloat();
			float aaAmount = dis.readFloat();
			setVolume(volume);
			setFadeDuration(fadeDuration);
			setAaAmount(aaAmount);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public float getVolume() {
		return volume;
	}

	public void setVolume(float volume) {
		this.volume = volume;
		LineTerminatorGame.getSoundManager().setVolume(volume);
	}

	public float getFadeDuration() {
		return fadeDuration;
	}

	public void setFadeDuration(float duration) {
		fadeDuration = duration;
		BoardView.FADE_DURATION = duration;
	}

	public float getAaAmount() {
		return aaAmount;
	}

	public void setAaAmount(float amount) {
		aaAmount = amount;
		LineTerminatorGame.getSceneRenderer().setAaAmount(amount);
	}
}
