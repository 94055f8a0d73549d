// Short (ProGuard) name of scene2d's Slider.SliderStyle: extends it.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.ui.Slider;

public class n extends Slider.SliderStyle {
}
