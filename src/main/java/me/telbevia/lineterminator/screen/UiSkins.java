/*
 * Holds the scene2d styles and the title image that one screen's widgets use. reload picks a
 * Resolution for the window. When it changes, reload swaps in that resolution's menu atlas,
 * filters its textures linearly and rebuilds every drawable, scaling nine-patch borders into world
 * units. Fonts come from the game's UI layer on every call. dispose frees only the current atlas.
 */
package me.telbevia.lineterminator.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectSet.ObjectSetIterator;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.render.Resolution;

/**
 * The style objects are created once and refilled on each reload, so the same references stay
 * valid after a resolution change.
 */
public class UiSkins {

    /**
     * Starts null; the first reload that gets a Resolution stores it and loads its atlas.
     */
    private Resolution resolution;
    
    /**
     * Owned here: reload frees a replaced atlas and dispose frees the last one. The drawables
     * below point into it, so they go stale once it is freed.
     */
    private TextureAtlas atlas;
    
    private TextureRegionDrawable titleImage;
    
    private TextButtonStyle buttonStyle;
    
    private TextButtonStyle highScoreButtonStyle;
    
    private SliderStyle sliderStyle;
    
    private LabelStyle titleStyle;
    
    private LabelStyle textStyle;
    
    private LabelStyle highScoreTextStyle;
    
    /**
     * Label styles get their fonts at once, but button and slider styles stay empty until reload
     * fills them.
     */
    public UiSkins() {
        buttonStyle = new TextButtonStyle();
        highScoreButtonStyle = new TextButtonStyle();
        sliderStyle = new SliderStyle();
        titleStyle = new LabelStyle(LineTerminatorGame.getUiLayer().getTitleFont(), Color.WHITE);
        textStyle = new LabelStyle(LineTerminatorGame.getUiLayer().getTextFont(), Color.WHITE);
        highScoreTextStyle = new LabelStyle(LineTerminatorGame.getUiLayer().getHighScoreFont(), Color.WHITE);
    }
    
    /**
     * Multiplies the four values of drawable by scale. With scale 1280 / 1920 ≈ 0.667, a value of 30
     * becomes 20.
     */
    private void scaleDrawable(NinePatchDrawable drawable, float scale) {
        drawable.setLeftWidth(drawable.getLeftWidth() * scale);
        drawable.setRightWidth(drawable.getRightWidth() * scale);
        drawable.setTopHeight(drawable.getTopHeight() * scale);
        drawable.setBottomHeight(drawable.getBottomHeight() * scale);
    }
    
    public void dispose() {
        // Assumes reload has run at least once; before that, atlas is still null.
        atlas.dispose();
    }
    
    public void reload(int screenWidth, int screenHeight) {
        // Resolutions are compared by identity. The atlas reloads only when a different one is
        // returned, so resizes within one resolution only refresh fonts.
        Resolution desiredResolution = Resolution.forWidth(screenWidth, screenHeight);
        if (desiredResolution != resolution) {
            resolution = desiredResolution;
            // The previous atlas is freed before the new one loads, and every drawable made from
            // it is replaced later in this same block.
            if (atlas != null) atlas.dispose();
            atlas = new TextureAtlas("textures/" + resolution.getLabel() + "/menu.atlas");
            // Linear filtering smooths the atlas textures when the viewport scales them between
            // resolution pixels and world units.
            ObjectSetIterator<Texture> textureIterator = new ObjectSetIterator<>(atlas.getTextures());
            while (textureIterator.hasNext) {
                Texture texture = textureIterator.next();
                texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            }
            titleImage = new TextureRegionDrawable(atlas.findRegion("title"));
            // Each nine-patch is scaled right after creation, so its fixed borders keep a set
            // world size while the middle stretches with the button.
            buttonStyle.up = new NinePatchDrawable(atlas.createPatch("button up"));
            // Maps resolution pixels to WORLD_HEIGHT units: a 640-wide resolution gives 1280 / 640 = 2.
            scaleDrawable((NinePatchDrawable) buttonStyle.up, BaseScreen.WORLD_HEIGHT / resolution.getWidth());
            buttonStyle.fontColor = Color.WHITE;
            buttonStyle.down = new NinePatchDrawable(atlas.createPatch("button down"));
            scaleDrawable((NinePatchDrawable) buttonStyle.down, BaseScreen.WORLD_HEIGHT / resolution.getWidth());
            buttonStyle.downFontColor = Color.LIGHT_GRAY;
            buttonStyle.over = new NinePatchDrawable(atlas.createPatch("button over"));
            scaleDrawable((NinePatchDrawable) buttonStyle.over, BaseScreen.WORLD_HEIGHT / resolution.getWidth());
            buttonStyle.overFontColor = Color.LIGHT_GRAY;
            // The slider parts and high-score drawables are plain regions, and they are not
            // scaled.
            sliderStyle.background = new TextureRegionDrawable(atlas.findRegion("slider background"));
            sliderStyle.knob = new TextureRegionDrawable(atlas.findRegion("slider knob"));
            highScoreButtonStyle.up = new TextureRegionDrawable(atlas.findRegion("high scores button up"));
            highScoreButtonStyle.fontColor = Color.WHITE;
            highScoreButtonStyle.down = new TextureRegionDrawable(atlas.findRegion("high scores button down"));
            highScoreButtonStyle.downFontColor = Color.LIGHT_GRAY;
            // The over state reuses the down region but keeps white text, while down uses light
            // gray.
            highScoreButtonStyle.over = new TextureRegionDrawable(atlas.findRegion("high scores button down"));
            highScoreButtonStyle.overFontColor = Color.WHITE;
        }
        // Fonts are reassigned on every call, resolution change or not.
        buttonStyle.font = LineTerminatorGame.getUiLayer().getTextFont();
        highScoreButtonStyle.font = LineTerminatorGame.getUiLayer().getHighScoreFont();
        titleStyle.font = LineTerminatorGame.getUiLayer().getTitleFont();
        textStyle.font = LineTerminatorGame.getUiLayer().getTextFont();
        highScoreTextStyle.font = LineTerminatorGame.getUiLayer().getHighScoreFont();
    }

    /* Getters. */
    
    public TextureRegionDrawable getTitleImage() {
        // Null until the first reload.
        return titleImage;
    }

    /**
     * Screens pass this object to setStyle again in resize, so each button copies in the font
     * reassigned by the reload just before.
     */
    public TextButtonStyle getButtonStyle() {
        return buttonStyle;
    }

    public TextButtonStyle getHighScoreButtonStyle() {
        return highScoreButtonStyle;
    }
    
    public LabelStyle getTitleStyle() {
        return titleStyle;
    }
    
    public LabelStyle getTextStyle() {
        return textStyle;
    }
    
    public LabelStyle getHighScoreTextStyle() {
        return highScoreTextStyle;
    }
    
    public SliderStyle getSliderStyle() {
        return sliderStyle;
    }   
}
