// Short (ProGuard) name of libGDX's Gdx: a..f forward to Gdx.app/graphics/audio/input/files/net; g, h are the GL20 (the backend sets them).
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

public class h {
	public static final A a = new A();
	public static final B b = new B();
	public static final C c = new C();
	public static final D d = new D();
	public static final E e = new E();
	public static final F f = new F();
	public static GL20 g;
	public static GL20 h;

	public static class A {
		/** getType */
		public b_2 c() {
			return b_2.valueOf(Gdx.app.getType().name());
		}

		/** exit */
		public void d() {
			Gdx.app.exit();
		}
	}

	public static class B {
		/** getWidth */
		public int a() {
			return Gdx.graphics.getWidth();
		}

		/** getHeight */
		public int b() {
			return Gdx.graphics.getHeight();
		}

		/** getDeltaTime */
		public float c() {
			return Gdx.graphics.getDeltaTime();
		}
	}

	public static class C {
		/** newSound */
		public com.badlogic.gdx.b.c a(FileHandle file) {
			return new com.badlogic.gdx.b.c(Gdx.audio.newSound(file));
		}
	}

	public static class D {
		/** getX */
		public int a() {
			return Gdx.input.getX();
		}

		/** getY */
		public int b() {
			return Gdx.input.getY();
		}

		/** isTouched */
		public boolean c() {
			return Gdx.input.isTouched();
		}

		/** justTouched */
		public boolean d() {
			return Gdx.input.justTouched();
		}

		/** isKeyPressed */
		public boolean c(int key) {
			return Gdx.input.isKeyPressed(key);
		}

		/** setInputProcessor */
		public void a(InputProcessor processor) {
			Gdx.input.setInputProcessor(processor);
		}

		/** catches the BACK key */
		public void a(boolean catchBack) {
			Gdx.input.setCatchKey(Input.Keys.BACK, catchBack);
		}
	}

	public static class E {
		/** internal */
		public FileHandle b(String path) {
			return Gdx.files.internal(path);
		}
	}

	public static class F {
		/** openURI */
		public boolean a(String uri) {
			return Gdx.net.openURI(uri);
		}
	}
}
