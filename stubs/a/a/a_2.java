// Short (ProGuard) name of the tween engine's BaseTween: the source handed to callbacks, here the wrapper (i or d).
package a.a;

import aurelienribon.tweenengine.TweenCallback;

public abstract class a_2 implements anim.core.Animation {
	/** The engine's callback for this tween, calling back with this wrapper as source. */
	TweenCallback f(m callback) {
		return (type, tween) -> callback.a(type, this);
	}
}
