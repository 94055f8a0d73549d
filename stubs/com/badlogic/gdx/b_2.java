// Short (ProGuard) name of libGDX's Application.ApplicationType: same constants, see h.a.c().
package com.badlogic.gdx;

public enum b_2 {
	Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS
}
