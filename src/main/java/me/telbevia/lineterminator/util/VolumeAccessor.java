/*
 * Lets the tween engine animate BoardView's path highlight, one float per tween. Type 0 reads and
 * writes the path size, and every other type the path alpha.
 */
package me.telbevia.lineterminator.util;

import aurelienribon.tweenengine.TweenAccessor;

import me.telbevia.lineterminator.board.view.BoardView;

/**
 * Tween types of BoardView's path highlight: 0 its size, 1 its alpha.
 */
public class VolumeAccessor implements TweenAccessor<BoardView> {

	@Override
	public int getValues(BoardView target, int tweenType, float[] returnValues) {
		returnValues[0] = tweenType == 0 ? target.getPathSize() : target.getPathAlpha();
		// Only newValues[0] is ever read back.
		return 1;
	}

	@Override
	public void setValues(BoardView target, int tweenType, float[] newValues) {
		if (tweenType == 0)
			target.setPathSize(newValues[0]);
		else
			target.setPathAlpha(newValues[0]);
	}
}
