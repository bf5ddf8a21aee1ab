/*
 * Cycles one clickable cat between its rest frame, held for a random wait, and a four-frame idle
 * animation. An accepted click instead starts a six-frame action animation, plays this cat's sound
 * and passes 1 to the shared fish-up interface. Update is the only place the state advances. Both
 * animations end on the rest frame, and that frame's name marks the return to BEGIN. getTexture,
 * getPosition and getRectangle expose the frame, place and hit area, and dispose releases the
 * atlas behind them.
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

public class TenthCat {

    private Vector2 position;
    private TextureAtlas textureAtlas;
    private State currentState;

    private enum State {
        BEGIN, IDLE, ACT
    }

    private TextureRegion tenthRegion;
    private TextureRegion textureRegion;
    private Animation idleAnimation;
    private Animation actAnimation;
    private float animationSpeed = 0.23f;
    private float beginDelay, idleDelay, actDelay;
    private float idleStart;
    /**
     * Starts true, so the very first Click is accepted at once, even mid-animation. Click clears
     * it for good.
     */
    private boolean tenthClick = true;
    private float clickDelay;
    private Rectangle rectangle;

    public TenthCat(int x, int y) {
        position = new Vector2(x, y);
        textureAtlas = new TextureAtlas(Gdx.files.internal("character/tenth_cat.atlas"));
        tenthRegion = textureAtlas.findRegion("tenth_cat1");
        textureRegion = tenthRegion;

        currentState = State.BEGIN;

        idleStart = new Random().nextInt(2) + 1 + new Random().nextFloat();

        Array<TextureRegion> idleFrames = new Array<TextureRegion>();
        idleFrames.add(textureAtlas.findRegion("tenth_cat2"));
        idleFrames.add(textureAtlas.findRegion("tenth_cat3"));
        idleFrames.add(textureAtlas.findRegion("tenth_cat2"));
        // The idle sequence must end on the rest frame, because Update leaves IDLE only when the
        // key frame is tenth_cat1. That frame is reached at 3 * 0.23 = 0.69 s.
        idleFrames.add(textureAtlas.findRegion("tenth_cat1"));
        idleAnimation = new Animation(animationSpeed, idleFrames);

        Array<TextureRegion> actFrames = new Array<TextureRegion>();
        actFrames.add(textureAtlas.findRegion("tenth_cat4"));
        actFrames.add(textureAtlas.findRegion("tenth_cat5"));
        actFrames.add(textureAtlas.findRegion("tenth_cat6"));
        actFrames.add(textureAtlas.findRegion("tenth_cat7"));
        actFrames.add(textureAtlas.findRegion("tenth_cat8"));
        actFrames.add(textureAtlas.findRegion("tenth_cat1"));
        actAnimation = new Animation(animationSpeed, actFrames);

        rectangle = new Rectangle(x, y, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
    }

    public void Update(float deltaTime) {
        // Counted before the state branches, so the click cooldown keeps running in every state.
        clickDelay += deltaTime;
        if (currentState == State.BEGIN) {
            beginDelay += deltaTime;
            textureRegion = tenthRegion;
            // The test is strictly greater. With idleStart 1.7 s and 0.25 s steps, the cat
            // switches to IDLE on the seventh step, at 1.75 s.
            if (beginDelay > idleStart) {
                beginDelay = 0;
                currentState = State.IDLE;
            }
        } else if (currentState == State.IDLE) {
            idleDelay += deltaTime;
            textureRegion = (TextureRegion) idleAnimation.getKeyFrame(idleDelay, false);
            // atlas regions print their name; reaching the rest frame ends the animation
            if (textureRegion.toString().equals("tenth_cat1")) {
                idleDelay = 0;
                currentState = State.BEGIN;
            }
        } else if (currentState == State.ACT) {
            actDelay += deltaTime;
            textureRegion = (TextureRegion) actAnimation.getKeyFrame(actDelay, false);
            if (textureRegion.toString().equals("tenth_cat1")) {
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
        // A later click needs clickDelay above 3 s and the resting state. clickDelay is reset
        // below, so one accepted tap blocks the next for at least 3 s.
        if (tenthClick || (clickDelay > 3 && currentState == State.BEGIN)) {
            tenthClick = false;
            clickDelay = 0f;
            idleDelay = 0f;
            currentState = State.ACT;
            MyGdxGame.tenthCatSound.play();
            CoreStatic.fishUpInterface.InterfaceFishUp(1);
        }
    }
}
