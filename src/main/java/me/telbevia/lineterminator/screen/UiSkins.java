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
 * valid after a theme change.
 */
public class UiSkins {

    private Resolution theme;
    
    private TextureAtlas atlas;
    
    private TextureRegionDrawable titleImage;
    
    private TextButtonStyle buttonStyles;
    
    private TextButtonStyle highScoreStyles;
    
    private SliderStyle sliderStyles;
    
    private LabelStyle labelStyle;
    
    private LabelStyle labelStyleAlt;
    
    private LabelStyle labelStyleHighlight;
    
    public UiSkins() {
        buttonStyles = new TextButtonStyle();
        highScoreStyles = new TextButtonStyle();
        sliderStyles = new SliderStyle();
        labelStyle = new LabelStyle(LineTerminatorGame.getUiLayer().getTitleFont(), Color.WHITE);
        labelStyleAlt = new LabelStyle(LineTerminatorGame.getUiLayer().getTextFont(), Color.WHITE);
        labelStyleHighlight = new LabelStyle(LineTerminatorGame.getUiLayer().getHighScoreFont(), Color.WHITE);
    }
    
    /**
     * Multiplies the four values of style by scale. With scale 1280 / 1920 ≈ 0.667, a value of 30
     * becomes 20.
     */
    private void scaleStyle(NinePatchDrawable style, float scale) {
        style.setLeftWidth(style.getLeftWidth() * scale);
        style.setRightWidth(style.getRightWidth() * scale);
        style.setTopHeight(style.getTopHeight() * scale);
        style.setBottomHeight(style.getBottomHeight() * scale);
    }
    
    public void dispose() {
        // atlas is set by the first reload, which BaseScreen's constructor always calls.
        atlas.dispose();
    }
    
    public void reload(int screenWidth, int screenHeight) {
        // Themes are compared by identity. The atlas reloads only when a different one is
        // returned, so resizes within one theme only refresh fonts.
        Resolution desiredTheme = Resolution.forWidth(screenWidth, screenHeight);
        if (desiredTheme != theme) {
            theme = desiredTheme;
            // The old atlas is disposed before the new one loads, so every drawable below is
            // rebuilt from the new atlas.
            if (atlas != null) atlas.dispose();
            atlas = new TextureAtlas("textures/" + theme.getLabel() + "/menu.atlas");
            ObjectSetIterator<Texture> textureIterator = new ObjectSetIterator<>(atlas.getTextures());
            // Linear filtering on every atlas page smooths regions scaled to the window.
            while (textureIterator.hasNext) {
                Texture texture = textureIterator.next();
                texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            }
            titleImage = new TextureRegionDrawable(atlas.findRegion("title"));
            buttonStyles.up = new NinePatchDrawable(atlas.createPatch("button up"));
            // Maps theme pixels to WORLD_WIDTH units: a 640-wide theme gives 1280 / 640 = 2.
            scaleStyle((NinePatchDrawable) buttonStyles.up, BaseScreen.WORLD_WIDTH / theme.getWidth());
            buttonStyles.fontColor = Color.WHITE;
            buttonStyles.down = new NinePatchDrawable(atlas.createPatch("button down"));
            scaleStyle((NinePatchDrawable) buttonStyles.down, BaseScreen.WORLD_WIDTH / theme.getWidth());
            buttonStyles.downFontColor = Color.LIGHT_GRAY;
            buttonStyles.over = new NinePatchDrawable(atlas.createPatch("button over"));
            scaleStyle((NinePatchDrawable) buttonStyles.over, BaseScreen.WORLD_WIDTH / theme.getWidth());
            buttonStyles.overFontColor = Color.LIGHT_GRAY;
            sliderStyles.background = new TextureRegionDrawable(atlas.findRegion("slider background"));
            sliderStyles.knob = new TextureRegionDrawable(atlas.findRegion("slider knob"));
            highScoreStyles.up = new TextureRegionDrawable(atlas.findRegion("high scores button up"));
            highScoreStyles.fontColor = Color.WHITE;
            highScoreStyles.down = new TextureRegionDrawable(atlas.findRegion("high scores button down"));
            highScoreStyles.downFontColor = Color.LIGHT_GRAY;
            highScoreStyles.over = new TextureRegionDrawable(atlas.findRegion("high scores button down"));
            highScoreStyles.overFontColor = Color.WHITE;
        }
        // Fonts are reassigned on every call, theme change or not.
        buttonStyles.font = LineTerminatorGame.getUiLayer().getTextFont();
        highScoreStyles.font = LineTerminatorGame.getUiLayer().getHighScoreFont();
        labelStyle.font = LineTerminatorGame.getUiLayer().getTitleFont();
        labelStyleAlt.font = LineTerminatorGame.getUiLayer().getTextFont();
        labelStyleHighlight.font = LineTerminatorGame.getUiLayer().getHighScoreFont();
    }

    /* Getters. */
    
    public TextureRegionDrawable getTitleImage() {
        return titleImage;
    }

    public TextButtonStyle getButtonStyles() {
        return buttonStyles;
    }

    public TextButtonStyle getHighScoreStyles() {
        return highScoreStyles;
    }
    
    public LabelStyle getLabelStyle() {
        return labelStyle;
    }
    
    public LabelStyle getLabelStyleAlt() {
        return labelStyleAlt;
    }
    
    public LabelStyle getLabelStyleHighlight() {
        return labelStyleHighlight;
    }
    
    public SliderStyle getSliderStyles() {
        return sliderStyles;
    }   
}
