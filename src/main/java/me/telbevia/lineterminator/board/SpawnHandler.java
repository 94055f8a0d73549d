package me.telbevia.lineterminator.board;

import a.a.m;
import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

/**
 * Added when next pieces became pieces after a move; plays the spawn sound.
 */
class SpawnHandler implements m {

	final Board board;

	SpawnHandler(Board board) {
		this.board = board;
	}
	
	

	@Override
	public void a(int eventType, a.a.a_2 source) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.GAME_SPAWN);
	}
}
