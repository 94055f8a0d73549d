// Short (ProGuard) name of the tween engine's TweenCallback: a(type, source) is onEvent.
package a.a;

public interface m {
	void a(int type, a_2 source);
}
