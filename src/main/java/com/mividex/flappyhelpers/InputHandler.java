/*
 * Turns touches into game actions. It divides screen pixels by per-axis scale factors to get world
 * coordinates, then dispatches on the GameWorld's current state. touchDown hands the point to the
 * buttons visible in that state, or, while ready or running, starts the run and makes the poro
 * jump. touchUp asks the same buttons through isTouchUp which action to carry out: starting,
 * restarting, leaderboard, links, returning to the menu, or cycling the world's skin and map
 * indexes, which it writes directly. Buttons are built once in the constructor, and their three
 * lists are exposed through getters.
 */
package com.mividex.flappyhelpers;

import com.mividex.gameobjects.Poro;
import com.mividex.gameworld.GameWorld;
import com.mividex.ui.SimpleButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;
import java.util.List;

public class InputHandler implements InputProcessor {
    private Poro myPoro;
    private GameWorld myWorld;
    /**
     * These are screen pixels per world unit. The scale methods divide by them, so a factor of 0
     * would make every touch unusable.
     */
    private float scaleFactorX;
    private float scaleFactorY;
    /**
     * These are the targets passed to Gdx.net.openURI by the rate and fb buttons on the game-over
     * screen.
     */
    private String rateURL = "market://details?id=com.mividex.flappyporo";
    private String facebookURL = "https://www.facebook.com/examplepage";

    /**
     * The groups are menuButtons (play, ranking), chooseButtons (the four arrows) and
     * gameOverButtons (close, rate, fb). Play and ranking are also used on the game-over screen,
     * but only appear in the menu list.
     */
    private List<SimpleButton> menuButtons;
    private List<SimpleButton> chooseButtons;
    private List<SimpleButton> gameOverButtons;
    private SimpleButton playButton;
    private SimpleButton rankingButton;
    private SimpleButton rateButton, fbButton;
    private SimpleButton leftButton, rightButton, leftMapButton, rightMapButton;
    private SimpleButton closeButton;

    /**
     * The world must already have its poro and midpoint set, because both are read here once and
     * kept.
     */
    public InputHandler(GameWorld myWorld, float scaleFactorX, float scaleFactorY) {
        this.myWorld = myWorld;
        myPoro = myWorld.getPoro();
        int midPointY = myWorld.getMidPointY();

        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;

        menuButtons = new ArrayList<SimpleButton>();
        chooseButtons = new ArrayList<SimpleButton>();
        gameOverButtons = new ArrayList<SimpleButton>();

        // Positions are offsets from the world's vertical midpoint, so the layout follows it. Play
        // spans x 19.5 to 63, and ranking starts at 73.67, leaving a gap of about 10.7 units
        // between them.
        playButton = new SimpleButton(19.5f, midPointY + 35, 43.5f, 24, AssetLoader.playButtonUp, AssetLoader.playButtonDown);
        rankingButton = new SimpleButton(73.666666f, midPointY + 35, 43.5f, 24, AssetLoader.rankingButtonUp, AssetLoader.rankingButtonDown);
        rateButton = new SimpleButton(38f, midPointY + 10, 29,16, AssetLoader.rateButtonUp, AssetLoader.rateButtonDown);
        fbButton = new SimpleButton(20, midPointY + 10, 18, 16, AssetLoader.btnFacebookUp, AssetLoader.btnFacebookDown);
        // The skin arrows sit 20 units above the midpoint and the map arrows 5 below it. Each pair
        // uses the same image for up and down, so pressing them shows no change.
        leftButton = new SimpleButton(39f, midPointY - 20, 8,14, AssetLoader.btnArrowLeft, AssetLoader.btnArrowLeft);
        rightButton = new SimpleButton(84f, midPointY - 20, 8,14, AssetLoader.btnArrowRight, AssetLoader.btnArrowRight);
        leftMapButton = new SimpleButton(34f, midPointY + 5, 8,14, AssetLoader.btnArrowLeft, AssetLoader.btnArrowLeft);
        rightMapButton = new SimpleButton(89f, midPointY + 5, 8,14, AssetLoader.btnArrowRight, AssetLoader.btnArrowRight);
        // The close button sits in the top-right, 40 units above the midpoint, as a 12x12 box.
        closeButton = new SimpleButton(113f, midPointY - 40, 12,12, AssetLoader.btnIxUp, AssetLoader.btnIxDown);

        menuButtons.add(playButton);
        menuButtons.add(rankingButton);
        chooseButtons.add(leftButton);
        chooseButtons.add(rightButton);
        chooseButtons.add(leftMapButton);
        chooseButtons.add(rightMapButton);
        gameOverButtons.add(closeButton);
        gameOverButtons.add(rateButton);
        gameOverButtons.add(fbButton);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        int x = scaleX(screenX);
        int y = scaleY(screenY);


        // In the menu, only the point is passed to the buttons. Any action waits for touchUp.
        if (myWorld.isMenu()) {
            playButton.isTouchDown(x, y);
            rankingButton.isTouchDown(x, y);
            leftButton.isTouchDown(x, y);
            rightButton.isTouchDown(x, y);
            leftMapButton.isTouchDown(x, y);
            rightMapButton.isTouchDown(x, y);
        } else if (myWorld.isReady()) {
            // start() runs before onClick(), so the tap that leaves the ready state also gives the
            // first jump.
            myWorld.start();
            myPoro.onClick();
        } else if (myWorld.isRunning()) {
            myPoro.onClick();
        } else if (myWorld.isGameOver() || myWorld.isHighScore()) {
            playButton.isTouchDown(x, y);
            rankingButton.isTouchDown(x, y);
            rateButton.isTouchDown(x, y);
            fbButton.isTouchDown(x, y);
            closeButton.isTouchDown(x, y);
        }

        // Always consumes the press, whatever the state.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // A touch has occurred in screen coordinates. Gotta turn 'em into game world coordinates.
        int x = scaleX(screenX);
        int y = scaleY(screenY);

        // We can now simply respond to the up commands.
        if (myWorld.isMenu()) {
            // Each action that changes the screen returns at once, so the rest of the buttons and
            // the game-over block are skipped for that release.
            if (playButton.isTouchUp(x, y)) {
                myWorld.ready();
                AssetLoader.swoosh.play();
                return true;
            }
            if (rankingButton.isTouchUp(x,y)) {
                myWorld.getLeaderboard();
                AssetLoader.swoosh.play();
                return true;
            }
            // The skin index wraps through five values. Left goes 0→4→3→2→1→0, so 0 becomes 4. A
            // value outside 0–4 matches no branch and stays as it is.
            if (leftButton.isTouchUp(x,y)) {
                if (myWorld.skin == 0) {
                    myWorld.skin = 4;
                } else if (myWorld.skin == 4) {
                    myWorld.skin = 3;
                } else if (myWorld.skin == 3) {
                    myWorld.skin = 2;
                } else if (myWorld.skin  == 2) {
                    myWorld.skin = 1;
                } else if (myWorld.skin  == 1) {
                    myWorld.skin = 0;
                }
            }
            // Right cycles the other way, 0→1→2→3→4→0, so 4 becomes 0.
            if (rightButton.isTouchUp(x,y)) {
                if (myWorld.skin == 0) {
                    myWorld.skin = 1;
                } else if (myWorld.skin == 1) {
                    myWorld.skin = 2;
                } else if (myWorld.skin == 2) {
                    myWorld.skin = 3;
                } else if (myWorld.skin  == 3) {
                    myWorld.skin = 4;
                } else if (myWorld.skin  == 4) {
                    myWorld.skin = 0;
                }
            }
            // The map index wraps through three values. Left goes 0→2→1→0, and right below goes
            // 0→1→2→0.
            if (leftMapButton.isTouchUp(x,y)) {
                if (myWorld.map == 0) {
                    myWorld.map = 2;
                } else if (myWorld.map == 2) {
                    myWorld.map = 1;
                } else if (myWorld.map == 1) {
                    myWorld.map = 0;
                }
            }
            if (rightMapButton.isTouchUp(x,y)) {
                if (myWorld.map == 0) {
                    myWorld.map = 1;
                } else if (myWorld.map == 1) {
                    myWorld.map = 2;
                }  else if (myWorld.map == 2) {
                    myWorld.map = 0;
                }
            }
        }

        // This is checked after the menu block rather than as an else branch. The menu block's
        // state changes return first, so only a real game-over or high-score state reaches it.
        if (myWorld.isGameOver() || myWorld.isHighScore()) {

            if (playButton.isTouchUp(x,y)) {
                myWorld.restart();
                AssetLoader.swoosh.play();
                return true;
            }
            if (rankingButton.isTouchUp(x,y)) {
                myWorld.getLeaderboard();
                AssetLoader.swoosh.play();
                return true;
            }
            // Sends the player outside the app through openURI, with a swoosh for feedback.
            if (rateButton.isTouchUp(x, y)) {
                Gdx.net.openURI(rateURL);
                AssetLoader.swoosh.play();
                return true;
            }
            if (fbButton.isTouchUp(x, y)) {
                Gdx.net.openURI(facebookURL);
                AssetLoader.swoosh.play();

            }

            if (closeButton.isTouchUp(x, y)) {
                myWorld.gotoMenu();
                AssetLoader.swoosh.play();

            }

        }
        // In ready and running states, touchUp does nothing and reports the event unhandled.
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Keyboard, drag, hover and scroll input are all ignored and reported unhandled.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    // We have to convert from the screen coordinates (pixels)
    // to our game world coordinates
    private int scaleX(int screenX) {
        // The cast truncates toward zero. For example, screenX 541 with a factor of 4 gives
        // 135.25, which becomes world x 135.
        return (int) (screenX / scaleFactorX);
    }

    private int scaleY(int screenY) {
        return (int) (screenY / scaleFactorY);
    }

    public List<SimpleButton> getMenuButtons() {
        return menuButtons;
    }

    public List<SimpleButton> getChooseButtons() {
        return chooseButtons;
    }

    public List<SimpleButton> getGameOverButtons() {
        return gameOverButtons;
    }
}
