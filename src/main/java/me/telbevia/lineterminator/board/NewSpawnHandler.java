/*
 * Sound step that Board.movePiece adds when it picks cells for upcoming pieces, just before those
 * cells fade in at low alpha.
 */
package me.telbevia.lineterminator.board;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class NewSpawnHandler implements TweenCallback {

	final Board board;

	NewSpawnHandler(Board board) {
		this.board = board;
	}
	
	

	@Override
	public void onEvent(int eventType, BaseTween<?> source) {
		// Plays once, as the sequence reaches this point and before the group of upcoming-piece
		// markers starts.
		LineTerminatorGame.getSoundManager().play(SoundEffect.GAME_NEW_SPAWN);
	}
}
