package me.telbevia.lineterminator.util;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;

import me.telbevia.lineterminator.board.GameSession;

/**
 * Tween types of a board tile: 0 the alpha of its colour, 1 the colour's r, g and b,
 * 2 its drawn size.
 */
public class TrackAccessor implements TweenAccessor<GameSession> {

	@Override
	public int getValues(GameSession target, int tweenType, float[] returnValues) {
		Color color = target.getColor();
		switch (tweenType) {
		case 0:
			returnValues[0] = color.a;
			return 1;
		case 1:
			returnValues[0] = color.r;
			returnValues[1] = color.g;
			returnValues[2] = color.b;
			return 3;
		default:
			returnValues[0] = target.getSize();
			return 1;
		}
	}

	@Override
	public void setValues(GameSession target, int tweenType, float[] newValues) {
		Color color = target.getColor();
		switch (tweenType) {
		case 0:
			color.a = newValues[0];
			break;
		case 1:
			color.r = newValues[0];
			color.g = newValues[1];
			color.b = newValues[2];
			break;
		default:
			target.setSize(newValues[0]);
		}
	}
}
