/*
 * Loads the game's textures, image regions, animations, sounds and fonts into static fields, and
 * opens the preference store that holds the high score. load() must run before any field is read,
 * because every field stays null until then. dispose() frees the textures, sounds and fonts, and
 * the high-score accessors read and write through the prefs object that load() opens. Regions are
 * cut by pixel rectangle from a handful of shared textures, so when art moves inside an image
 * file, the matching coordinates here have to move with it.
 */
package com.mividex.flappyhelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {
    /**
     * These are the source images that own GPU memory. Each one is released in dispose(), and each
     * region below is a rectangle within one of them.
     */
    public static Texture texture, btnTextures, btnTexturesHover, blueRectangleTexture, logoTexture, gameOverTexture;
    /**
     * Sub-rectangles of the textures above. They hold no memory of their own, so they are valid
     * only while their texture is undisposed.
     */
    public static TextureRegion bg, grass, skullUp, skullDown, bar, redbar, bgBlue, rectangleBlue,
            redUp, redDown, grassChamber, bgChamber, gameOver,
            greenbar, greenUp, greenDown, grassRift, bgRift, UrfDown, Urf, UrfUp,
            poroDravenDown, poroDraven, poroDravenUp, logo, poroMundoDown, poroMundo, poroMundoUp,
            eloHell, lulu, bronze, silver, gold, platinum, diamond, challenger, fpLogo, teemoDraven, teemoDravenDown, teemoDravenUp;
    /**
     * Each animation cycles three frames of one character, in down, middle, up order.
     */
    public static Animation birdAnimation, dravenAnimation, teemoAnimation, mundoAnimation, urfAnimation;
    public static TextureRegion bird, birdDown, birdUp, playButtonUp, playButtonDown, rankingButtonUp, rankingButtonDown,
    btnFacebookUp, btnFacebookDown, btnTwitterUp, btnTwitterDown, rateButtonUp, rateButtonDown, btnArrowLeft, btnArrowRight,
    btnIxUp, btnIxDown;

    /**
     * font and shadow share one scale so their glyphs line up. fontHighScore reuses the text.fnt
     * file at a smaller scale.
     */
    public static BitmapFont font, shadow, fontHighScore, fontArial;
    public static Sound dead, flap, coin, swoosh, defeat;
    public static Preferences prefs;

    /**
     * Assigns every static field, in order. A second call makes new textures, sounds and fonts
     * without disposing the old ones, so dispose() is the counterpart to call first.
     */
    public static void load() {
        //Textures Min Filter/Mag Filter Setting
        //Main Textures
        btnTextures = new Texture(Gdx.files.internal("data/btns.png"));
        // Linear filtering blends neighbouring texels, which smooths these large button and panel
        // images when they are drawn scaled.
        btnTextures.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        btnTexturesHover = new Texture(Gdx.files.internal("data/btnsh.png"));
        btnTexturesHover.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        gameOverTexture = new Texture(Gdx.files.internal("data/gameover.png"));
        gameOverTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        blueRectangleTexture = new Texture(Gdx.files.internal("data/bluerectangle.png"));
        blueRectangleTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // Uses a 471x547 rectangle from the top-left of its texture.
        rectangleBlue = new TextureRegion(blueRectangleTexture, 0, 0, 471, 547);
        // Touch y is divided by a scale without inversion, so world y grows downward. Flipping
        // vertically makes each image upright in that space, and the fonts get a negative y scale
        // for the same reason.
        rectangleBlue.flip(false, true);
        logoTexture = new Texture(Gdx.files.internal("data/logo.png"));
        logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        logo = new TextureRegion(logoTexture, 0, 0, 388, 119);
        logo.flip(false, true);
        texture = new Texture(Gdx.files.internal("data/texture.png"));
        // Nearest filtering keeps the small sprites in texture.png blocky when scaled up, rather
        // than blurred like the Linear textures.
        texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        //Backgrounds
        bgBlue = new TextureRegion(texture, 0, 190, 10, 10);
        bgBlue.flip(false, true);

        playButtonUp = new TextureRegion(btnTextures, 3, 3, 147, 79);
        // The pressed look uses the same 147x79 rectangle from the hover image, so swapping
        // between up and down keeps the button exactly in place.
        playButtonDown = new TextureRegion(btnTexturesHover, 3, 3, 147, 79);
        playButtonUp.flip(false, true);
        playButtonDown.flip(false, true);

        rateButtonUp = new TextureRegion(texture, 70, 102, 29, 16);
        rateButtonDown = new TextureRegion(texture, 99, 102, 29, 16);
        rateButtonUp.flip(false, true);
        rateButtonDown.flip(false, true);

        // The ranking button sits beside play in the same images: it starts at x 151, just past
        // play's 3 + 147 = 150.
        rankingButtonUp = new TextureRegion(btnTextures, 151, 3, 147, 79);
        rankingButtonDown = new TextureRegion(btnTexturesHover, 151, 3, 147, 79);
        rankingButtonUp.flip(false, true);
        rankingButtonDown.flip(false, true);

        // The btnFacebook and btnTwitter frames are four 18x16 cells in one row, at x 133, 151,
        // 169 and 187, each 18 apart.
        btnFacebookUp = new TextureRegion(texture, 133, 54, 18, 16);
        btnFacebookDown = new TextureRegion(texture, 151, 54, 18, 16);
        btnFacebookUp.flip(false, true);
        btnFacebookDown.flip(false, true);
        btnTwitterUp = new TextureRegion(texture, 169, 54, 18, 16);
        btnTwitterDown = new TextureRegion(texture, 187, 54, 18, 16);
        btnTwitterUp.flip(false, true);
        btnTwitterDown.flip(false, true);

        btnArrowLeft = new TextureRegion(texture, 205, 55, 8, 14);
        btnArrowRight = new TextureRegion(texture, 213, 55, 8, 14);

        // This region, and the two arrow regions above, are the only button regions here left
        // unflipped.
        btnIxUp = new TextureRegion(btnTextures, 302, 44, 38, 39);
        btnIxDown = new TextureRegion(btnTexturesHover, 302, 44, 38, 39);

        //FlappyPoro Logo
        fpLogo = new TextureRegion(texture, 128, 71, 127, 25);
        fpLogo.flip(false, true);

        //Urf Variables
        bg = new TextureRegion(texture, 0, 0, 136, 43);
        bg.flip(false, true);
        grass = new TextureRegion(texture, 0, 43, 143, 11);
        grass.flip(false, true);
        bgRift = new TextureRegion(texture, 235, 146, 136, 43);
        bgRift.flip(false, true);
        grassRift = new TextureRegion(texture, 235, 189, 143, 11);
        grassRift.flip(false, true);

        // Each character's three frames sit side by side in one row, 17 px apart (x 0, 17, 34).
        // Down comes first because the animations below take them in that order.
        birdDown = new TextureRegion(texture, 0, 174, 17, 15);
        birdDown.flip(false, true);
        bird = new TextureRegion(texture, 17, 174, 17, 15);
        bird.flip(false, true);
        birdUp = new TextureRegion(texture, 34, 174, 17, 15);
        birdUp.flip(false, true);

        teemoDravenDown = new TextureRegion(texture, 0, 156, 17, 18);
        teemoDravenDown.flip(false, true);
        teemoDraven = new TextureRegion(texture, 17, 156, 17, 18);
        teemoDraven.flip(false, true);
        teemoDravenUp = new TextureRegion(texture, 34, 156, 17, 18);
        teemoDravenUp.flip(false, true);

        poroDravenDown = new TextureRegion(texture, 0, 109, 17, 18);
        poroDravenDown.flip(false, true);
        poroDraven = new TextureRegion(texture, 17, 109, 17, 18);
        poroDraven.flip(false, true);
        poroDravenUp = new TextureRegion(texture, 34, 109, 17, 18);
        poroDravenUp.flip(false, true);

        poroMundoDown = new TextureRegion(texture, 55, 155, 17, 16);
        poroMundoDown.flip(false, true);
        poroMundo = new TextureRegion(texture, 72, 155, 17, 16);
        poroMundo.flip(false, true);
        poroMundoUp = new TextureRegion(texture, 89, 155, 17, 16);
        poroMundoUp.flip(false, true);

        // The Urf frames are 19 px wide, so they step by 19 (x 52, 71, 90) rather than 17.
        UrfDown = new TextureRegion(texture, 52, 173, 19, 16);
        UrfDown.flip(false, true);
        Urf = new TextureRegion(texture, 71, 173, 19, 16);
        Urf.flip(false, true);
        UrfUp = new TextureRegion(texture, 90, 173, 19, 16);
        UrfUp.flip(false, true);

        //Telon Variables
        lulu = new TextureRegion(texture, 0, 131, 28, 19);
        lulu.flip(false, true);
        eloHell = new TextureRegion(texture, 128, 95, 64, 20);
        eloHell.flip(false, true);

        gameOver = new TextureRegion(gameOverTexture, 0, 0, 363, 205);
        gameOver.flip(false, true);
        //Elos val region

        bronze = new TextureRegion(texture, 0, 54, 22, 16);
        silver = new TextureRegion(texture, 22, 54, 22, 16);
        gold = new TextureRegion(texture, 44, 54, 22, 16);
        platinum = new TextureRegion(texture, 66, 54, 22, 16);
        diamond = new TextureRegion(texture, 88, 54, 22, 16);
        challenger = new TextureRegion(texture, 110, 54, 22, 16);

        bronze.flip(false, true);
        silver.flip(false, true);
        gold.flip(false, true);
        platinum.flip(false, true);
        diamond.flip(false, true);
        challenger.flip(false, true);

        //Animations Variables
        TextureRegion[] birds = {birdDown, bird, birdUp};
        // Each frame lasts 0.06 s. LOOP_PINGPONG plays down, middle, up, middle, then starts
        // again, so one full cycle takes 4 × 0.06 = 0.24 s.
        birdAnimation = new Animation(0.06f, birds);
        birdAnimation.setPlayMode(Animation.LOOP_PINGPONG);

        TextureRegion[] teemos = {teemoDravenDown, teemoDraven, teemoDravenUp};
        teemoAnimation = new Animation(0.06f, teemos);
        teemoAnimation.setPlayMode(Animation.LOOP_PINGPONG);

        TextureRegion[] dravens = {poroDravenDown, poroDraven, poroDravenUp};
        dravenAnimation = new Animation(0.06f, dravens);
        dravenAnimation.setPlayMode(Animation.LOOP_PINGPONG);

        TextureRegion[] mundos = {poroMundoDown, poroMundo, poroMundoUp};
        mundoAnimation = new Animation(0.06f, mundos);
        mundoAnimation.setPlayMode(Animation.LOOP_PINGPONG);

        TextureRegion[] urfs = {UrfDown, Urf, UrfUp};
        urfAnimation = new Animation(0.06f, urfs);
        urfAnimation.setPlayMode(Animation.LOOP_PINGPONG);


        //Torch Objects
        skullUp = new TextureRegion(texture, 375, 42, 24, 14);
        // The copy constructor makes a second region over the same texture area. Flipping the copy
        // therefore leaves skullUp upright while skullDown faces the other way. redDown and
        // greenDown are made the same way.
        skullDown = new TextureRegion(skullUp);
        skullDown.flip(false, true);

        //Chambers Backgrounds
        bgChamber = new TextureRegion(texture, 165, 0, 136, 43);
        bgChamber.flip(false, true);
        grassChamber = new TextureRegion(texture, 165, 43, 142, 11);
        grassChamber.flip(false, true);

        //Excilium Objects
        redUp = new TextureRegion(texture, 352, 42, 24, 14);
        redDown = new TextureRegion(redUp);
        redDown.flip(false, true);

        greenUp = new TextureRegion(texture, 375, 57, 24, 14);
        greenDown = new TextureRegion(greenUp);
        greenDown.flip(false, true);

        // The three bars are 22x3 strips stacked at y 43, 46 and 49. redbar is on top, then bar,
        // then greenbar.
        bar = new TextureRegion(texture, 330, 46, 22, 3);
        bar.flip(false, true);

        redbar = new TextureRegion(texture, 330, 43, 22, 3);
        redbar.flip(false, true);

        greenbar = new TextureRegion(texture, 330, 49, 22, 3);
        greenbar.flip(false, true);

        dead = Gdx.audio.newSound(Gdx.files.internal("data/sfx_hit.ogg"));
        defeat = Gdx.audio.newSound(Gdx.files.internal("data/sfx_defeat.ogg"));
        swoosh = Gdx.audio.newSound(Gdx.files.internal("data/sfx_swooshing.ogg"));
        flap = Gdx.audio.newSound(Gdx.files.internal("data/sfx_wing.ogg"));
        // A Sound has no volume of its own: the coin is played at half volume where it plays.
        coin = Gdx.audio.newSound(Gdx.files.internal("data/sfx_point.ogg"));

        font = new BitmapFont(Gdx.files.internal("font/text.fnt"));
        // Shrinks the glyphs to a quarter of their size. The negative y scale turns them upright
        // in the y-down world, matching the flipped regions.
        font.setScale(.25f, -.25f);
        shadow = new BitmapFont(Gdx.files.internal("font/shadow.fnt"));
        shadow.setScale(.25f, -.25f);
        fontHighScore = new BitmapFont(Gdx.files.internal("font/text.fnt"));
        fontHighScore.setScale(.19f, -.19f);

        // The no-argument BitmapFont uses libGDX's built-in default font, so it needs no font
        // file.
        fontArial = new BitmapFont();
        fontArial.setScale(.5f, -.5f);

        // Create (or retrieve existing) preferences file
        prefs = Gdx.app.getPreferences("FlyingPoro");

        // Seeds the key with 0 on first run. This stays in memory until a flush, which
        // setHighScore performs.
        if (!prefs.contains("highScore")) {
            prefs.putInteger("highScore", 0);
        }

    }
    /**
     * Overwrites the stored value without comparing, so the caller must check that val beats the
     * old score. flush() writes it out at once, so it survives the app closing.
     */
    public static void setHighScore(int val) {
        prefs.putInteger("highScore", val);
        prefs.flush();
    }
    /**
     * Because load() seeds the key, this returns 0 before any score is saved.
     */
    public static int getHighScore() {
        return prefs.getInteger("highScore");
    }
    /**
     * Releases only the textures, sounds and fonts. Regions and animations need no release, but
     * they become unusable once their texture is gone, and the static fields keep pointing at the
     * disposed objects until load() runs again.
     */
    public static void dispose() {
        texture.dispose();
        logoTexture.dispose();
        btnTextures.dispose();
        btnTexturesHover.dispose();
        gameOverTexture.dispose();
        blueRectangleTexture.dispose();
        dead.dispose();
        flap.dispose();
        coin.dispose();
        swoosh.dispose();
        defeat.dispose();
        font.dispose();
        shadow.dispose();
        fontHighScore.dispose();
        fontArial.dispose();
    }


}
