// Short (ProGuard) name of the tween engine's TweenManager: a(delta) is update.
package a.a;

import aurelienribon.tweenengine.TweenManager;

public class o extends TweenManager {
	public void a(float delta) {
		update(delta);
	}
}
