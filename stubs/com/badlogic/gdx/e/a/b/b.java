// Short (ProGuard) name of scene2d's ChangeListener: extends it; changed(event, actor) calls a(event, actor).
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public abstract class b extends ChangeListener {
	public abstract void a(c event, b_2 actor);

	/**
	 * The real event is a plain ChangeEvent (pooled by libGDX), never a c, and no listener reads it: a() gets null.
	 * A real widget (not a short one) is not a b_2 either: a() gets null as actor then.
	 */
	@Override
	public void changed(ChangeEvent event, Actor actor) {
		a(null, actor instanceof b_2 ? (b_2) actor : null);
	}
}
