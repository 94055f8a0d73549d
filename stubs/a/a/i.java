// Short (ProGuard) name of the tween engine's Tween (final there, so this wraps one).
package a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class i extends a_2 {
	Tween t;

	/** set */
	public static i a(Object target, int type) {
		i w = new i();
		w.t = Tween.set(target, type);
		return w;
	}

	/** to */
	public static i a(Object target, int type, float duration) {
		i w = new i();
		w.t = Tween.to(target, type, duration);
		return w;
	}

	/** call */
	public static i b(m callback) {
		i w = new i();
		w.t = Tween.call(w.f(callback));
		return w;
	}

	/** registerAccessor; the engine looks accessors up by superclass, so b_2 (an interface) stands for Actor. */
	public static void a(Class<?> type, TweenAccessor<?> accessor) {
		Tween.registerAccessor(type == b_2.class ? Actor.class : type, accessor);
	}

	/** target */
	public i a(float x, float y, float z) {
		t.target(x, y, z);
		return this;
	}

	/** target */
	public i c(float x) {
		t.target(x);
		return this;
	}

	/** start */
	public i a(o manager) {
		t.start(manager);
		return this;
	}
}
