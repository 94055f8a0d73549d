// Stand-in for libGDX's Android backend AndroidApplication: runs the listener in this Activity's view
// on the main Looper, with a GL20 that draws nothing and headless files, audio and net.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

public class AndroidApplication extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable loop = this::frame;
	private final HeadlessFiles files = new HeadlessFiles();
	private final Set<Integer> keys = new HashSet<>();
	private ApplicationListener listener;
	private View view;
	private boolean created, paused, touched, justTouched, catchBack;
	private int x, y, ids;
	private long last;
	private float delta;
	private InputProcessor processor = new InputAdapter();

	/** The game's view becomes the content. */
	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		setContentView(initializeForView(listener, config));
	}

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		GdxNativesLoader.load();
		this.listener = listener;
		Gdx.app = proxy(Application.class);
		Gdx.input = proxy(Input.class);
		Gdx.files = proxy(Files.class);
		// GL calls go to a proxy that draws nothing and returns fixed answers, unlike libGDX's
		// Android backend, which renders through OpenGL ES on a GLSurfaceView.
		Gdx.gl = Gdx.gl20 = proxy(GL20.class);
		Gdx.graphics = new MockGraphics() {
			public int getWidth() {
				return view.getWidth();
			}

			public int getHeight() {
				return view.getHeight();
			}

			public int getBackBufferWidth() {
				return view.getWidth();
			}

			public int getBackBufferHeight() {
				return view.getHeight();
			}

			public float getDeltaTime() {
				return delta;
			}
		};
		Gdx.audio = new MockAudio() {
			public Sound newSound(FileHandle file) {
				if (!file.exists()) throw new GdxRuntimeException("Couldn't load sound: " + file);
				return super.newSound(file);
			}
		};
		Gdx.net = new HeadlessNet(new HeadlessApplicationConfiguration()) {
			public boolean openURI(String uri) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
				return true;
			}
		};
		view = new View(this) {
			protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
				if (!created) {
					created = true;
					requestFocus();
					listener.create();
					last = SystemClock.uptimeMillis();
					handler.post(loop);
				}
				listener.resize(width, height);
			}

			public boolean onTouchEvent(MotionEvent event) {
				x = (int) event.getX();
				y = (int) event.getY();
				int action = event.getActionMasked();
				if (action == MotionEvent.ACTION_DOWN) {
					touched = justTouched = true;
					// Every touch is reported as pointer 0, button 0, unlike the real backend,
					// which tracks each pointer separately.
					processor.touchDown(x, y, 0, 0);
				} else if (action == MotionEvent.ACTION_MOVE) {
					processor.touchDragged(x, y, 0);
				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					touched = false;
					processor.touchUp(x, y, 0, 0);
				}
				return true;
			}

			// Keys are only recorded for polling and never passed to the InputProcessor, unlike
			// the real backend, which calls its keyDown and keyUp.
			public boolean onKeyDown(int code, KeyEvent event) {
				keys.add(code);
				return code == Input.Keys.BACK && catchBack;
			}

			public boolean onKeyUp(int code, KeyEvent event) {
				keys.remove(code);
				return code == Input.Keys.BACK && catchBack;
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		return view;
	}

	private void frame() {
		long now = SystemClock.uptimeMillis();
		delta = (now - last) / 1000f;
		last = now;
		listener.render();
		justTouched = false;
		// Frames are posted on the main Looper about every 16 ms, unlike the real backend, where a
		// GL render thread drives render.
		handler.postDelayed(loop, 1000 / 60);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (created) {
			paused = true;
			handler.removeCallbacks(loop);
			listener.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused) {
			paused = false;
			listener.resume();
			last = SystemClock.uptimeMillis();
			handler.post(loop);
		}
	}

	@Override
	protected void onDestroy() {
		if (created) {
			handler.removeCallbacks(loop);
			listener.dispose();
		}
		super.onDestroy();
	}

	@SuppressWarnings("unchecked")
	private <T> T proxy(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> answer(m, a));
	}

	/** What Gdx.app, input, files and the GL20 answer; whatever isn't named here returns 0, false, "" or null. */
	private Object answer(Method m, Object[] a) throws Exception {
		String name = m.getName();
		if (m.getDeclaringClass() == Files.class) {
			// internal and the rest from the classpath/working dir; local in the Activity's files dir
			return name.equals("local") ? new HeadlessFileHandle(new File(getFilesDir(), (String) a[0]), Files.FileType.Absolute)
					: m.invoke(files, a);
		}
		switch (name) {
		case "getType":
			return Application.ApplicationType.Android;
		case "exit":
			finish();
			return null;
		case "log":
			Log.i((String) a[0], (String) a[1]);
			return null;
		case "getX":
			return x;
		case "getY":
			return y;
		case "isTouched":
			return touched;
		case "justTouched":
			return justTouched;
		case "isKeyPressed":
			return keys.contains(a[0]);
		case "setCatchKey": // only BACK is asked for
			catchBack = (boolean) a[1];
			return null;
		case "setInputProcessor":
			processor = (InputProcessor) a[0];
			return null;
		case "glCheckFramebufferStatus":
			return GL20.GL_FRAMEBUFFER_COMPLETE;
		case "glGetShaderiv":
		case "glGetProgramiv":
		case "glGetIntegerv":
			int pname = (int) a[a.length - 2];
			((IntBuffer) a[a.length - 1]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1
					: pname == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
			return null;
		}
		if (name.startsWith("glGen") || name.startsWith("glCreate")) return ++ids;
		Class<?> r = m.getReturnType();
		return r == String.class ? "" : r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
	}
}
