// Second name of the tween engine's BaseTween (a.a.a_2), as callbacks written against it see the source.
package anim.core;

public interface Animation {
}
