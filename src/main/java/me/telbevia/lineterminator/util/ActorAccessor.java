/*
 * Lets the tween engine read and write one float of a scene2d actor, chosen by the tween type. The
 * engine reads the start value through getValues, then writes each interpolated value through
 * setValues.
 */
package me.telbevia.lineterminator.util;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Tween types of an actor: 3 alpha, 4 x, 6 width, 7 height.
 */
public class ActorAccessor implements TweenAccessor<Actor> {

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case 3:
			returnValues[0] = target.getColor().a;
			break;
		case 4:
			returnValues[0] = target.getX();
			break;
		case 6:
			returnValues[0] = target.getWidth();
			break;
		// Any type other than 3, 4 or 6 lands here, so an unknown type tweens the height.
		default:
			returnValues[0] = target.getHeight();
		}
		// Every type moves one value, so only returnValues[0] is used.
		return 1;
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case 3:
			target.getColor().a = newValues[0];
			break;
		case 4:
			target.setX(newValues[0]);
			break;
		case 6:
			target.setWidth(newValues[0]);
			break;
		default:
			target.setHeight(newValues[0]);
		}
	}
}
