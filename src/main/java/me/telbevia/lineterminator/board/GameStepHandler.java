/*
 * Step that Board.movePiece adds last to its timeline, only when a queued next piece found no free
 * cell, so the game ends after every animation.
 */
package me.telbevia.lineterminator.board;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.menu.GameScreen;

class GameStepHandler implements TweenCallback {

	final Board board;

	GameStepHandler(Board board) {
		this.board = board;
	}
	
	

	/**
	 * The cast expects the active screen to be a GameScreen, as movePiece itself does when reading
	 * the score.
	 */
	@Override
	public void onEvent(int eventType, BaseTween<?> source) {
		((GameScreen) LineTerminatorGame.getInstance().getScreen()).endGame();
	}
}
