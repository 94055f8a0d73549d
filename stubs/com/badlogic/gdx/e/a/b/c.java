// Short (ProGuard) name of scene2d's ChangeListener.ChangeEvent: extends it.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class c extends ChangeListener.ChangeEvent {
}
