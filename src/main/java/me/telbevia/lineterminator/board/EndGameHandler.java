package me.telbevia.lineterminator.board;

import a.a.m;
import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

/**
 * Added when spawned pieces cleared lines of their own; plays the termination sound.
 */
class EndGameHandler implements m {

	final Board board;

	EndGameHandler(Board board) {
		this.board = board;
	}
	
	

	@Override
	public void a(int eventType, a.a.a_2 source) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.GAME_TERMINATION);
	}
}
