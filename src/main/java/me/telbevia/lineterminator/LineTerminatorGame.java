package me.telbevia.lineterminator;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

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
 * reach them. Every getter returns null until create() has run, except the formatter and services: create()
 * never sets those, so they are set from outside.
 */
public class LineTerminatorGame extends Game {
	
	
	// A bunch of global static objects to provide to other parts of the game
	
	private static InputMultiplexer inputHandler;
	private static SpriteBatch batch;
	private static AAShapeRenderer sceneRenderer;
	private static ShapeRenderer shapeRenderer;
	private static RenderTarget renderTarget;
	
	private static TextFormatter formatter;
	private static GameServices services;
	private static ColorCycler colorCycler;
	private static UiLayer uiLayer;
	private static TweenManager tweenManager;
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

	public static InputMultiplexer getInputHandler() {
		return LineTerminatorGame.inputHandler;
	}

	public static SpriteBatch getBatch() {
		return LineTerminatorGame.batch;
	}
	
	public static AAShapeRenderer getSceneRenderer(){
		return LineTerminatorGame.sceneRenderer;
	}

	public static RenderTarget getRenderTarget() {
		return LineTerminatorGame.renderTarget;
	}
	
	public static TextFormatter getFormatter() {
		return LineTerminatorGame.formatter;
	}

	public static GameServices getServices() {
		return LineTerminatorGame.services;
	}
	
	public static ColorCycler getColorCycler(){
		return LineTerminatorGame.colorCycler;
	}
	
	public static UiLayer getUiLayer(){
		return LineTerminatorGame.uiLayer;
	}
	
	public static TweenManager getTweenManager(){
		return LineTerminatorGame.tweenManager;
	}
	
	public static SoundManager getSoundManager(){
		return LineTerminatorGame.soundManager;
	}
	
	public static OptionsStore getSettings(){
		return LineTerminatorGame.settings;
	}
	
	@Override
	public void create() {
		instance = this;
		
		inputHandler = new InputMultiplexer();
		batch = new SpriteBatch();
		sceneRenderer = new AAShapeRenderer();
		shapeRenderer = new ShapeRenderer();
		renderTarget = new RenderTarget();
		// The render target is created before any screen exists, because PauseMenuStage reads its
		// pixel in its own constructor.
		renderTarget.create();
		colorCycler = new ColorCycler();
		uiLayer = new UiLayer();
		tweenManager = new TweenManager();
		soundManager = new SoundManager();
		settings = new OptionsStore();
		
		Gdx.input.setInputProcessor(inputHandler);
		
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		Tween.registerAccessor(GameSession.class, new TrackAccessor());
		Tween.registerAccessor(BoardView.class, new VolumeAccessor());
		
				
		Gdx.input.setCatchKey(Keys.BACK, true);
		
		// When stored options cannot be loaded, the defaults are saved at once so the next start
		// finds a stored copy.
		if(!settings.load()){
			settings.resetDefaults();
			settings.save();
		}
		
		// Finally, show the main menu
		setScreen(new MainMenuScreen());
	}

	@Override
	public void resize(int width, int height) {
		// The shared target and UI layer get the new size before super.resize(width, height) runs.
		renderTarget.resize(width, height);
		uiLayer.resize(width, height);
		
		super.resize(width, height);
	}

	@Override
	public void render() {
		// The colour cycler and tween manager advance here, whatever screen is shown. This is why
		// pause menu tweens keep playing while the game screen is paused.
		colorCycler.update(Gdx.graphics.getDeltaTime());
		tweenManager.update(Gdx.graphics.getDeltaTime());
		super.render();
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
	}
	
	@Override
	public void dispose() {
		// The shared objects are released only after super.dispose(). The tween manager, settings and
		// colour cycler have no release step here.
		super.dispose();
		batch.dispose();
		sceneRenderer.dispose();
		shapeRenderer.dispose();
		renderTarget.dispose();
		uiLayer.dispose();
		soundManager.dispose();
	}
}
