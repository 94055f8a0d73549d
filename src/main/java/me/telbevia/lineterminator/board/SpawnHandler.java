/*
 * Sound step that Board.movePiece adds when queued pieces land on the board, just before the group
 * that fades them in.
 */
package me.telbevia.lineterminator.board;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class SpawnHandler implements TweenCallback {

	final Board board;

	SpawnHandler(Board board) {
		this.board = board;
	}
	
	

	@Override
	public void onEvent(int eventType, BaseTween<?> source) {
		// Runs once, after the first group of cleared lines has finished fading out.
		LineTerminatorGame.getSoundManager().play(SoundEffect.GAME_SPAWN);
	}
}
