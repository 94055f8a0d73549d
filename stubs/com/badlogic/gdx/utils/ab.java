// Short (ProGuard) name of libGDX's ObjectSet.ObjectSetIterator: extends com.badlogic.gdx.utils.ObjectSet.ObjectSetIterator.
package com.badlogic.gdx.utils;

public class ab<K> extends ObjectSet.ObjectSetIterator<K> {
	public ab(ObjectSet<K> set) {
		super(set);
	}
}
