/*
 * Handles the ninth cat: per-frame Update calls cycle it between a rest frame held for a random
 * time and a single run of its six-frame idle animation. Click switches it to a twelve-frame
 * action animation with a sound and a call to CoreStatic.fishUpInterface with 1. Every sequence
 * closes on ninth_cat1, and reaching that region name returns the state to BEGIN. The rest frame
 * also sizes the hit rectangle returned by getRectangle.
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

public class NinthCat {
    private float animationSpeed = 0.23f;
    private float idleStart;
    private float clickDelay;
    private float beginDelay;
    private float idleDelay;
    private float actDelay;
    private Vector2 position;

    private TextureAtlas textureAtlas;
    private TextureRegion ninthRegion;
    private TextureRegion textureRegion;
    private Rectangle rectangle;
    private Animation idleAnimation;
    private Animation actAnimation;

    private State currentState;

    /**
     * Lets the very first click through regardless of state or cooldown; it is cleared on that
     * click.
     */
    private boolean ninthClick = true;

    public NinthCat(int x, int y) {
        //init position;
        position = new Vector2(x, y);

        //init animation
        textureAtlas = new TextureAtlas(Gdx.files.internal("character/ninth_cat.atlas"));
        ninthRegion = textureAtlas.findRegion("ninth_cat1");
        textureRegion = ninthRegion;
        currentState = State.BEGIN;
        // Rest length in [1, 3) seconds, e.g. 1 + 1 + 0.2 = 2.2.
        idleStart = 1 + (new Random()).nextInt(2) + (new Random()).nextFloat();


        Array<TextureRegion> frames  = new Array<TextureRegion>();
        frames.add(textureAtlas.findRegion("ninth_cat2"));
        frames.add(textureAtlas.findRegion("ninth_cat3"));
        frames.add(textureAtlas.findRegion("ninth_cat4"));
        frames.add(textureAtlas.findRegion("ninth_cat5"));
        frames.add(textureAtlas.findRegion("ninth_cat6"));
        frames.add(textureAtlas.findRegion("ninth_cat1"));
        idleAnimation = new Animation<TextureRegion>(animationSpeed, frames);

        Array<TextureRegion> actions = new Array<TextureRegion>();
        actions.add(textureAtlas.findRegion("ninth_cat7"));
        actions.add(textureAtlas.findRegion("ninth_cat8"));
        actions.add(textureAtlas.findRegion("ninth_cat9"));
        actions.add(textureAtlas.findRegion("ninth_cat10"));
        actions.add(textureAtlas.findRegion("ninth_cat11"));
        actions.add(textureAtlas.findRegion("ninth_cat12"));
        actions.add(textureAtlas.findRegion("ninth_cat13"));
        actions.add(textureAtlas.findRegion("ninth_cat14"));
        actions.add(textureAtlas.findRegion("ninth_cat15"));
        actions.add(textureAtlas.findRegion("ninth_cat16"));
        actions.add(textureAtlas.findRegion("ninth_cat17"));
        // ninth_cat1 only closes this list, so Update ends ACT exactly when the last frame shows.
        actions.add(textureAtlas.findRegion("ninth_cat1"));
        actAnimation = new Animation<TextureRegion>(animationSpeed, actions);

        //get rectangle
        rectangle = new Rectangle(x, y, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
    }

    public void Update(float delta) {
        //check ninthCat animation
        clickDelay += delta;

        if (currentState == State.BEGIN) {
            beginDelay += delta;
            textureRegion = ninthRegion;

            if (beginDelay > idleStart) {
                beginDelay = 0f;
                currentState = State.IDLE;
            }
        }
        else if (currentState == State.IDLE) {
            idleDelay += delta;

            // Non-looping lookup returns frame min(5, (int)(idleDelay / 0.23)); index 5 is
            // ninth_cat1, reached at 1.15 s.
            textureRegion = (TextureRegion)idleAnimation.getKeyFrame(idleDelay, false);

            // Matches on the region name that the atlas region's toString returns.
            if (textureRegion.toString().equals("ninth_cat1")) {
                idleDelay = 0f;
                currentState = State.BEGIN;
            }
        }
        else if (currentState == State.ACT) {
            actDelay += delta;

            // With twelve frames, ACT lasts 11 × 0.23 = 2.53 s. That is shorter than the 3 s
            // cooldown, so a new click needs about 0.47 s more of BEGIN after ACT ends.
            textureRegion = (TextureRegion)actAnimation.getKeyFrame(actDelay, false);

            if (textureRegion.toString().equals("ninth_cat1")) {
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
        // Precedence makes this ninthClick || (clickDelay > 3f && BEGIN). clickDelay keeps growing
        // in every state, so the 3 s run from the last accepted click.
        if (ninthClick || clickDelay > 3f && currentState == State.BEGIN) {
            ninthClick = false;
            clickDelay = 0f;
            // beginDelay is not touched, so BEGIN time from before the click still counts toward
            // idleStart afterwards.
            idleDelay = 0f;
            currentState = State.ACT;

            MyGdxGame.ninthCatSound.play();

            CoreStatic.fishUpInterface.InterfaceFishUp(1);
        }
    }

    private enum State {
        BEGIN, IDLE, ACT
    };
}
