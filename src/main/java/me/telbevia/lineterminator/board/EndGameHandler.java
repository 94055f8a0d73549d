/*
 * Sound step that Board.movePiece adds to its timeline only when newly spawned pieces complete
 * lines, just before those cleared cells fade out.
 */
package me.telbevia.lineterminator.board;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class EndGameHandler implements TweenCallback {

	final Board board;

	EndGameHandler(Board board) {
		this.board = board;
	}
	
	

	@Override
	public void onEvent(int eventType, BaseTween<?> source) {
		// Runs when the sequence reaches this call step, after every earlier group has finished.
		LineTerminatorGame.getSoundManager().play(SoundEffect.GAME_TERMINATION);
	}
}
