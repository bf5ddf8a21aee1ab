/*
 * Runs one clickable cat through rest, idle and action states. It rests on its first frame for a
 * random wait, then plays an eight-frame idle animation and returns to rest. An accepted click
 * switches to a six-frame action animation, plays this cat's sound and passes 1 to the shared
 * fish-up interface. Each animation plays once without looping, and the state goes back to BEGIN
 * when the shown region is the rest frame. Only Update moves time and state forward; the getters
 * expose the frame, position and hit area.
 */
package com.norletor.cutecat.Character;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.norletor.cutecat.Common.CoreStatic;
import com.norletor.cutecat.MyGdxGame;

import java.util.Random;

public class ThirdCat {

    private Vector2 position;
    private TextureAtlas textureAtlas;
    private State currentState;

    private enum State {
        BEGIN, IDLE, ACT
    }

    private TextureRegion thirdRegion;
    private TextureRegion textureRegion;
    private Animation idleAnimation;
    private Animation actAnimation;
    private float animationSpeed = 0.23f;
    private float beginDelay, idleDelay, actDelay;
    private float idleStart;
    private boolean thirdClick = true;
    private float clickDelay;
    private Rectangle rectangle;

    public ThirdCat(int x, int y) {
        position = new Vector2(x, y);
        textureAtlas = new TextureAtlas(Gdx.files.internal("character/third_cat.atlas"));
        thirdRegion = textureAtlas.findRegion("third_cat1");
        textureRegion = thirdRegion;

        currentState = State.BEGIN;

        // One whole second (1 or 2) plus a fraction in [0, 1), giving a fixed per-cat rest wait
        // between 1 and 3 s, e.g. 2 + 0.75 = 2.75 s.
        idleStart = new Random().nextInt(2) + 1 + new Random().nextFloat();

        Array<TextureRegion> idleFrames = new Array<TextureRegion>();
        idleFrames.add(textureAtlas.findRegion("third_cat2"));
        idleFrames.add(textureAtlas.findRegion("third_cat3"));
        idleFrames.add(textureAtlas.findRegion("third_cat4"));
        idleFrames.add(textureAtlas.findRegion("third_cat5"));
        idleFrames.add(textureAtlas.findRegion("third_cat4"));
        idleFrames.add(textureAtlas.findRegion("third_cat3"));
        idleFrames.add(textureAtlas.findRegion("third_cat2"));
        // An eight-frame idle that returns to third_cat1. A non-looping animation holds its last
        // frame once the timer reaches 7 * 0.23 = 1.61 s, and that frame ends IDLE.
        idleFrames.add(textureAtlas.findRegion("third_cat1"));
        idleAnimation = new Animation(animationSpeed, idleFrames);

        Array<TextureRegion> actFrames = new Array<TextureRegion>();
        actFrames.add(textureAtlas.findRegion("third_cat6"));
        actFrames.add(textureAtlas.findRegion("third_cat7"));
        actFrames.add(textureAtlas.findRegion("third_cat8"));
        actFrames.add(textureAtlas.findRegion("third_cat7"));
        actFrames.add(textureAtlas.findRegion("third_cat6"));
        actFrames.add(textureAtlas.findRegion("third_cat1"));
        actAnimation = new Animation(animationSpeed, actFrames);

        // Sized from third_cat1, the rest frame, at the constructor coordinates. The hit area
        // keeps that size whatever frame is showing.
        rectangle = new Rectangle(x, y, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
    }

    public void Update(float deltaTime) {
        clickDelay += deltaTime;
        if (currentState == State.BEGIN) {
            beginDelay += deltaTime;
            // Reassigned every frame in BEGIN, so whatever region an animation left behind is
            // replaced by the rest frame.
            textureRegion = thirdRegion;
            if (beginDelay > idleStart) {
                beginDelay = 0;
                currentState = State.IDLE;
            }
        } else if (currentState == State.IDLE) {
            idleDelay += deltaTime;
            textureRegion = (TextureRegion) idleAnimation.getKeyFrame(idleDelay, false);
            // atlas regions print their name; reaching the rest frame ends the animation
            if (textureRegion.toString().equals("third_cat1")) {
                idleDelay = 0;
                currentState = State.BEGIN;
            }
        } else if (currentState == State.ACT) {
            actDelay += deltaTime;
            textureRegion = (TextureRegion) actAnimation.getKeyFrame(actDelay, false);
            if (textureRegion.toString().equals("third_cat1")) {
                actDelay = 0;
                currentState = State.BEGIN;
            }
        }
    }

    public Vector2 getPosition() {
        return position;
    }

    public TextureRegion getTexture() {
        return textureRegion;
    }

    public Rectangle getRectangle() {
        return rectangle;
    }

    public void dispose() {
        textureAtlas.dispose();
    }

    public void Click() {
        if (thirdClick || (clickDelay > 3 && currentState == State.BEGIN)) {
            thirdClick = false;
            clickDelay = 0f;
            // Only idleDelay is cleared here. beginDelay keeps its partial count, so after a click
            // during rest the action runs and the remaining wait then resumes from where it
            // stopped.
            idleDelay = 0f;
            currentState = State.ACT;
            MyGdxGame.thirdCatSound.play();
            CoreStatic.fishUpInterface.InterfaceFishUp(1);
        }
    }
}
