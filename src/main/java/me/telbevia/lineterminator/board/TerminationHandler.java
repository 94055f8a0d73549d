/*
 * Sound step that Board.movePiece adds when the moved piece itself completes a line, just before
 * that first group of cleared cells fades out.
 */
package me.telbevia.lineterminator.board;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class TerminationHandler implements TweenCallback {

	final Board board;

	TerminationHandler(Board board) {
		this.board = board;
	}
	
	

	@Override
	public void onEvent(int eventType, BaseTween<?> source) {
		// Shares its sound with EndGameHandler; the two differ only in where movePiece places
		// them.
		LineTerminatorGame.getSoundManager().play(SoundEffect.GAME_TERMINATION);
	}
	
}
