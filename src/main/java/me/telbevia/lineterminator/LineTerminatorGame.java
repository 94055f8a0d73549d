package me.telbevia.lineterminator;

import a.a.i;
import a.a.o;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.h;
import com.badlogic.gdx.p;

import me.telbevia.lineterminator.board.GameSession;
import me.telbevia.lineterminator.board.view.BoardView;
import me.telbevia.lineterminator.render.AAShapeRenderer;
import me.telbevia.lineterminator.render.ColorCycler;
import me.telbevia.lineterminator.render.RenderTarget;
import me.telbevia.lineterminator.render.UiLayer;
import me.telbevia.lineterminator.endscreens.MainMenuScreen;
import me.telbevia.lineterminator.services.GameServices;
import me.telbevia.lineterminator.sound.SoundManager;
import me.telbevia.lineterminator.util.ActorAccessor;
import me.telbevia.lineterminator.util.OptionsStore;
import me.telbevia.lineterminator.util.TextFormatter;
import me.telbevia.lineterminator.util.TrackAccessor;
import me.telbevia.lineterminator.util.VolumeAccessor;

/**
 * Holds the shared rendering, audio, tween and settings objects in static fields so any screen can
 * reach them. Every getter returns null until a() has run, except the formatter and services: a()
 * never sets those, so they are set from outside.
 */
public class LineTerminatorGame extends g {
	
	
	// A bunch of global static objects to provide to other parts of the game
	
	private static p inputHandler;
	private static m batch;
	private static AAShapeRenderer sceneRenderer;
	private static com.badlogic.gdx.graphics.glutils.p shapeRenderer;
	private static RenderTarget boardView;
	
	private static TextFormatter formatter;
	private static GameServices services;
	private static ColorCycler hud;
	private static UiLayer uiLayer;
	private static o tweenManager;
	private static SoundManager soundManager;
	private static OptionsStore settings;
	
	public static void setFormatter(TextFormatter formatter) {
		LineTerminatorGame.formatter = formatter;
	}
	
	/**
	 * The GameScreen constructor calls isSignedIn on this value, so it must be set before any game
	 * screen is built.
	 */
	public static void setServices(GameServices services) {
		LineTerminatorGame.services = services;
	}
	
	
	/**
	 * Each new game object overwrites this, so only the most recently started one is returned.
	 */
	private static LineTerminatorGame instance;
	
	public static LineTerminatorGame getInstance() {
		return LineTerminatorGame.instance;
	}

	public static p getInputHandler() {
		return LineTerminatorGame.inputHandler;
	}

	public static m getBatch() {
		return LineTerminatorGame.batch;
	}
	
	public static AAShapeRenderer getSceneRenderer(){
		return LineTerminatorGame.sceneRenderer;
	}

	public static RenderTarget getBoardView() {
		return LineTerminatorGame.boardView;
	}
	
	public static TextFormatter getFormatter() {
		return LineTerminatorGame.formatter;
	}

	public static GameServices getServices() {
		return LineTerminatorGame.services;
	}
	
	public static ColorCycler getHud(){
		return LineTerminatorGame.hud;
	}
	
	public static UiLayer getUiLayer(){
		return LineTerminatorGame.uiLayer;
	}
	
	public static o getTweenManager(){
		return LineTerminatorGame.tweenManager;
	}
	
	public static SoundManager getSoundManager(){
		return LineTerminatorGame.soundManager;
	}
	
	public static OptionsStore getSettings(){
		return LineTerminatorGame.settings;
	}
	
	@Override
	public void a() {
		instance = this;
		
		inputHandler = new p();
		batch = new m();
		sceneRenderer = new AAShapeRenderer();
		shapeRenderer = new com.badlogic.gdx.graphics.glutils.p();
		boardView = new RenderTarget();
		// The render target is created before any screen exists, because PauseMenuStage reads its
		// frame buffer in its own constructor.
		boardView.create();
		hud = new ColorCycler();
		uiLayer = new UiLayer();
		tweenManager = new o();
		soundManager = new SoundManager();
		settings = new OptionsStore();
		
		h.d.a(inputHandler);
		
		i.a(b_2.class, new ActorAccessor());
		i.a(GameSession.class, new TrackAccessor());
		i.a(BoardView.class, new VolumeAccessor());
		
				
		h.d.a(true);
		
		// When stored options cannot be loaded, the defaults are saved at once so the next start
		// finds a stored copy.
		if(!settings.load()){
			settings.resetDefaults();
			settings.save();
		}
		
		// Finally, show the main menu
		a(new MainMenuScreen());
	}

	@Override
	public void a(int width, int height) {
		// The shared target and UI layer get the new size before super.a(width, height) runs.
		boardView.resize(width, height);
		uiLayer.resize(width, height);
		
		super.a(width, height);
	}

	@Override
	public void b() {
		// The colour cycler and tween manager advance here, whatever screen is shown. This is why
		// pause menu tweens keep playing while the game screen is paused.
		hud.update(h.b.c());
		tweenManager.a(h.b.c());
		super.b();
	}

	@Override
	public void c() {
		super.c();
	}

	@Override
	public void d() {
		super.d();
	}
	
	@Override
	public void e() {
		// The shared objects are released only after super.e(). The tween manager, settings and
		// colour cycler have no release step here.
		super.e();
		batch.c();
		sceneRenderer.dispose();
		shapeRenderer.c();
		boardView.dispose();
		uiLayer.dispose();
		soundManager.dispose();
	}
}
