package me.telbevia.lineterminator.board;

import a.a.m;
import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.menu.GameScreen;

/**
 * Added last, only when a next piece found no spawnable cell; restarts the game screen.
 */
class GameStepHandler implements m {

	final Board board;

	GameStepHandler(Board board) {
		this.board = board;
	}
	
	

	@Override
	public void a(int eventType, a.a.a_2 source) {
		((GameScreen) LineTerminatorGame.getInstance().getScreen()).restart();
	}
}
