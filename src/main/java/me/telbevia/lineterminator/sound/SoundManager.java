/*
 * Loads every SoundEffect asset at construction into an array indexed by ordinal, so play() looks
 * each sound up directly. The playback volume is the master volume times the effect's factor, for
 * example 0.5 × 1.5 = 0.75 for MENU_VALIDATE.
 */
package me.telbevia.lineterminator.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {

	public static float DEFAULT_VOLUME = 1;
	private float volume;
	
	private Sound[] sounds;
	
	public SoundManager(){
		volume = DEFAULT_VOLUME;
		
		sounds = new Sound[SoundEffect.values().length];
		
		SoundEffect[] effects = SoundEffect.values();
		
		for(int i = 0; i < sounds.length; i++){
			sounds[i] = Gdx.audio.newSound(Gdx.files.internal(effects[i].getPath()));
		}
	}
	
	public void dispose(){
		for(int i = 0; i < sounds.length; i++){
			sounds[i].dispose();
		}
	}
	
	public void setVolume(float volume){
		this.volume = volume;
	}
	
	public void play(SoundEffect sound){
		sounds[sound.ordinal()].play(volume * sound.getVolume());
	}

	public float getVolume() {
		return volume;
	}
}
