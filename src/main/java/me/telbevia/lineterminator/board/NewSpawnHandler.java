package me.telbevia.lineterminator.board;

import a.a.m;
import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

/**
 * Added when a move produced new next-piece slots; plays the new spawn sound.
 */
class NewSpawnHandler implements m {

	final Board board;

	NewSpawnHandler(Board board) {
		this.board = board;
	}
	
	

	@Override
	public void a(int eventType, a.a.a_2 source) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.GAME_NEW_SPAWN);
	}
}
