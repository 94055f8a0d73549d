package me.telbevia.lineterminator.board;

import a.a.m;
import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

/**
 * Added to the move timeline only when the moved piece cleared a line; plays a sound.
 */
class TerminationHandler implements m {

	final Board board;

	TerminationHandler(Board board) {
		this.board = board;
	}
	
	

	@Override
	public void a(int eventType, a.a.a_2 source) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.GAME_TERMINATION);
	}
	
}
