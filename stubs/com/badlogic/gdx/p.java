// Short (ProGuard) name of libGDX's InputMultiplexer: extends com.badlogic.gdx.InputMultiplexer.
package com.badlogic.gdx;

public class p extends InputMultiplexer {
	/** addProcessor */
	public void a(InputProcessor processor) {
		addProcessor(processor);
	}

	/** removeProcessor */
	public void b(InputProcessor processor) {
		removeProcessor(processor);
	}
}
