// Short (ProGuard) name of the tween engine's Timeline (final there, so this wraps one).
package a.a;

import aurelienribon.tweenengine.Timeline;

public class d extends a_2 {
	final Timeline t;

	d(Timeline t) {
		this.t = t;
	}

	/** createSequence */
	public static d m() {
		return new d(Timeline.createSequence());
	}

	/** createParallel */
	public static d n() {
		return new d(Timeline.createParallel());
	}

	/** beginParallel; like the engine's, returns the root timeline */
	public d o() {
		t.beginParallel();
		return this;
	}

	/** end; returns the root timeline */
	public d p() {
		t.end();
		return this;
	}

	/** push */
	public d a(i tween) {
		t.push(tween.t);
		return this;
	}

	/** setCallback */
	public d a(m callback) {
		t.setCallback(f(callback));
		return this;
	}

	/** start */
	public d a(o manager) {
		t.start(manager);
		return this;
	}
}
