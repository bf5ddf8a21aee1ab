/*
 * Animates the fourteenth cat as a BEGIN, IDLE, ACT state machine advanced by Update each frame.
 * It waits a random time on its rest frame, plays the idle sequence once and goes back to waiting.
 * Click interrupts this with the longer eight-frame action, a sound and a call to
 * CoreStatic.fishUpInterface with 1. Both sequences finish on fourteenth_cat1, and spotting that
 * region name is what returns the cat to BEGIN.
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

public class FourteenthCat {
    private float animationSpeed = 0.23f;
    private float idleStart;
    private float clickDelay;
    private float beginDelay;
    private float idleDelay;
    private float actDelay;
    private Vector2 position;

    private TextureAtlas textureAtlas;
    private TextureRegion fourteenthRegion;
    private TextureRegion textureRegion;
    private Rectangle rectangle;
    private Animation idleAnimation;
    private Animation actAnimation;

    private State currentState;

    /**
     * True until the first accepted click, which bypasses both the cooldown and the state check.
     */
    private boolean fourteenthClick = true;

    public FourteenthCat(int x, int y) {
        //init position;
        position = new Vector2(x, y);

        //init animation
        textureAtlas = new TextureAtlas(Gdx.files.internal("character/fourteenth_cat.atlas"));
        fourteenthRegion = textureAtlas.findRegion("fourteenth_cat1");
        textureRegion = fourteenthRegion;
        currentState = State.BEGIN;
        // Gives a wait in [1, 3) seconds: 1, plus 0 or 1, plus a fraction, e.g. 1 + 0 + 0.75 =
        // 1.75.
        idleStart = 1 + (new Random()).nextInt(2) + (new Random()).nextFloat();


        Array<TextureRegion> frames  = new Array<TextureRegion>();
        frames.add(textureAtlas.findRegion("fourteenth_cat2"));
        frames.add(textureAtlas.findRegion("fourteenth_cat3"));
        frames.add(textureAtlas.findRegion("fourteenth_cat4"));
        frames.add(textureAtlas.findRegion("fourteenth_cat3"));
        frames.add(textureAtlas.findRegion("fourteenth_cat2"));
        frames.add(textureAtlas.findRegion("fourteenth_cat1"));
        idleAnimation = new Animation<TextureRegion>(animationSpeed, frames);

        Array<TextureRegion> actions = new Array<TextureRegion>();
        actions.add(textureAtlas.findRegion("fourteenth_cat5"));
        actions.add(textureAtlas.findRegion("fourteenth_cat6"));
        actions.add(textureAtlas.findRegion("fourteenth_cat7"));
        actions.add(textureAtlas.findRegion("fourteenth_cat8"));
        actions.add(textureAtlas.findRegion("fourteenth_cat7"));
        actions.add(textureAtlas.findRegion("fourteenth_cat6"));
        actions.add(textureAtlas.findRegion("fourteenth_cat5"));
        actions.add(textureAtlas.findRegion("fourteenth_cat1"));
        actAnimation = new Animation<TextureRegion>(animationSpeed, actions);

        //get rectangle
        rectangle = new Rectangle(x, y, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
    }

    public void Update(float delta) {
        //check fourteenthCat animation
        clickDelay += delta;

        if (currentState == State.BEGIN) {
            beginDelay += delta;
            textureRegion = fourteenthRegion;

            if (beginDelay > idleStart) {
                beginDelay = 0f;
                currentState = State.IDLE;
            }
        }
        else if (currentState == State.IDLE) {
            idleDelay += delta;

            textureRegion = (TextureRegion)idleAnimation.getKeyFrame(idleDelay, false);

            if (textureRegion.toString().equals("fourteenth_cat1")) {
                idleDelay = 0f;
                currentState = State.BEGIN;
            }
        }
        else if (currentState == State.ACT) {
            actDelay += delta;

            // The eight action frames last 0.23 s each. With looping off the lookup clamps to the
            // last one, so fourteenth_cat1 shows and ends ACT after 7 × 0.23 = 1.61 s.
            textureRegion = (TextureRegion)actAnimation.getKeyFrame(actDelay, false);

            // The comparison works on the atlas region's name, which its toString returns.
            if (textureRegion.toString().equals("fourteenth_cat1")) {
                actDelay = 0f;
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


        // Parsed as fourteenthClick || (clickDelay > 3f && BEGIN): after the first click, clicks
        // during IDLE or ACT, or within 3 s of the last accepted one, are ignored.
        if (fourteenthClick || clickDelay > 3f && currentState == State.BEGIN) {
            fourteenthClick = false;
            clickDelay = 0f;
            // Cleared because the first click may land mid-IDLE. actDelay needs no reset, as ACT
            // only ends after Update zeroes it.
            idleDelay = 0f;
            currentState = State.ACT;

            MyGdxGame.fourteenthCatSound.play();

            CoreStatic.fishUpInterface.InterfaceFishUp(1);
        }
    }

    private enum State {
        BEGIN, IDLE, ACT
    };
}
