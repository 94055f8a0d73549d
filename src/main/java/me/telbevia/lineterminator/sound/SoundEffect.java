/*
 * Lists each sound asset with its path and a per-effect volume factor. SoundManager loads one
 * Sound per constant by ordinal and multiplies this factor by its master volume when playing.
 */
package me.telbevia.lineterminator.sound;

public enum SoundEffect {
	MENU_SELECT("sounds/menu/select.mp3", 0.9f),
	MENU_BACK("sounds/menu/back.mp3", 1.2f),
	MENU_VALIDATE("sounds/menu/validate.mp3", 1.5f),
	
	GAME_SELECT("sounds/game/select.mp3", 1f),
	GAME_MOVE("sounds/game/move.mp3", 1f),
	GAME_TERMINATION("sounds/game/termination.mp3", 1f),
	GAME_SPAWN("sounds/game/spawn.mp3", 1f),
	GAME_NEW_SPAWN("sounds/game/new spawn.mp3", 1f);
	
	private final String path;
	private final float volume;

	
	SoundEffect(String path, float volume) {
		this.path = path;
		this.volume = volume;
	}

	public String getPath() {
		return path;
	}

	public float getVolume() {
		return volume;
	}
}
