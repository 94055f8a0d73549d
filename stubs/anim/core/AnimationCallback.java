// Second name of the tween engine's TweenCallback (a.a.m): onEvent(type, source) is its a(type, source).
package anim.core;

import a.a.a_2;
import a.a.m;

public interface AnimationCallback extends m {
	void onEvent(int type, Animation source);

	default void a(int type, a_2 source) {
		onEvent(type, source);
	}
}
