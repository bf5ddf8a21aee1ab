/*
 * Runs one clickable cat sprite through a three-state cycle driven by Update, which must be called
 * every frame. BEGIN holds the rest frame for a random pause, then IDLE plays the idle animation
 * once; both IDLE and ACT return to BEGIN when the region named first_cat1 comes up. Click starts
 * ACT, plays the cat sound and passes 1 to CoreStatic.fishUpInterface. While the stored FINGER
 * value is 0, Click also sets it to 1 and calls CoreStatic.mainListener.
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

public class FirstCat {
    private float animationSpeed = 0.23f;
    private float idleStart;
    private float clickDelay;
    private float beginDelay;
    private float idleDelay;
    private float actDelay;
    private Vector2 position;

    private TextureAtlas textureAtlas;
    private TextureRegion firstRegion;
    private TextureRegion textureRegion;
    private Rectangle rectangle;
    private Animation idleAnimation;
    private Animation actAnimation;

    private State currentState;

    private boolean firstClick = true;

    public FirstCat(int x, int y) {
        //init position;
        position = new Vector2(x, y);

        //init animation
        textureAtlas = new TextureAtlas(Gdx.files.internal("character/first_cat.atlas"));
        firstRegion = textureAtlas.findRegion("first_cat1");
        textureRegion = firstRegion;
        currentState = State.BEGIN;
        // Pause before idling lies in [1, 3): for example nextInt 1 and nextFloat 0.4 give 1 + 1 +
        // 0.4 = 2.4 seconds.
        idleStart = 1 + (new Random()).nextInt(2) + (new Random()).nextFloat();


        Array<TextureRegion> frames  = new Array<TextureRegion>();
        frames.add(textureAtlas.findRegion("first_cat2"));
        frames.add(textureAtlas.findRegion("first_cat3"));
        frames.add(textureAtlas.findRegion("first_cat4"));
        frames.add(textureAtlas.findRegion("first_cat3"));
        frames.add(textureAtlas.findRegion("first_cat2"));
        // first_cat1 ends both sequences and occurs nowhere else in them, so reaching it marks the
        // end of the animation.
        frames.add(textureAtlas.findRegion("first_cat1"));
        idleAnimation = new Animation<TextureRegion>(animationSpeed, frames);

        Array<TextureRegion> actions = new Array<TextureRegion>();
        actions.add(textureAtlas.findRegion("first_cat5"));
        actions.add(textureAtlas.findRegion("first_cat6"));
        actions.add(textureAtlas.findRegion("first_cat7"));
        actions.add(textureAtlas.findRegion("first_cat6"));
        actions.add(textureAtlas.findRegion("first_cat5"));
        actions.add(textureAtlas.findRegion("first_cat1"));
        actAnimation = new Animation<TextureRegion>(animationSpeed, actions);

        //get rectangle
        rectangle = new Rectangle(x, y, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
    }

    public void Update(float delta) {
        //check firstCat animation
        clickDelay += delta;

        if (currentState == State.BEGIN) {
            beginDelay += delta;
            textureRegion = firstRegion;

            if (beginDelay > idleStart) {
                beginDelay = 0f;
                currentState = State.IDLE;
            }
        }
        else if (currentState == State.IDLE) {
            idleDelay += delta;

            textureRegion = (TextureRegion)idleAnimation.getKeyFrame(idleDelay, false);

            // toString on the atlas region yields its name. Non-looping lookup holds the last
            // frame, which is reached here once idleDelay passes 5 × 0.23 = 1.15 s.
            if (textureRegion.toString().equals("first_cat1")) {
                idleDelay = 0f;
                currentState = State.BEGIN;
            }
        }
        else if (currentState == State.ACT) {
            actDelay += delta;

            textureRegion = (TextureRegion)actAnimation.getKeyFrame(actDelay, false);

            if (textureRegion.toString().equals("first_cat1")) {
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

    /**
     * The hit area is built once from the rest frame's size and does not follow later changes to
     * position.
     */
    public Rectangle getRectangle() {
        return rectangle;
    }

    public void dispose() {
        textureAtlas.dispose();
    }

    public void Click() {
        // Runs on any click while the stored value is 0, even one that the cooldown below rejects.
        if (CoreStatic.pref.getInteger("FINGER", 0) == 0) {
            CoreStatic.pref.putInteger("FINGER", 1);
            CoreStatic.pref.flush();

            CoreStatic.mainListener.ListenerMain(1);
        }

        // && binds before ||, so the first click is always accepted, while later ones need more
        // than 3 s since the last accepted click plus the BEGIN state. beginDelay is left as is,
        // so time spent in BEGIN before the click still counts toward idleStart once ACT ends.
        if (firstClick || clickDelay > 3f && currentState == State.BEGIN) {
            firstClick = false;
            clickDelay = 0f;
            idleDelay = 0f;
            currentState = State.ACT;

            MyGdxGame.firstCatSound.play();

            CoreStatic.fishUpInterface.InterfaceFishUp(1);
        }
    }

    private enum State {
        BEGIN, IDLE, ACT
    };
}
