/*
 * Animates one clickable cat through a loop of rest, an eight-frame idle animation and rest again,
 * with the rest length chosen at random once. An accepted click runs an eight-frame action
 * animation, plays this cat's sound and passes 1 to the shared fish-up interface. Both animations
 * finish on the rest frame, and Update watches for that frame's name to return to BEGIN. The
 * getters return live objects used for drawing and hit testing, and dispose releases the atlas
 * behind every region.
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

public class TwelfthCat {

    private Vector2 position;
    private TextureAtlas textureAtlas;
    private State currentState;

    private enum State {
        BEGIN, IDLE, ACT
    }

    private TextureRegion twelfthRegion;
    private TextureRegion textureRegion;
    private Animation idleAnimation;
    private Animation actAnimation;
    private float animationSpeed = 0.23f;
    private float beginDelay, idleDelay, actDelay;
    private float idleStart;
    /**
     * True until the first accepted Click, which it lets through regardless of state or elapsed
     * time.
     */
    private boolean twelfthClick = true;
    private float clickDelay;
    private Rectangle rectangle;

    public TwelfthCat(int x, int y) {
        position = new Vector2(x, y);
        textureAtlas = new TextureAtlas(Gdx.files.internal("character/twelfth_cat.atlas"));
        twelfthRegion = textureAtlas.findRegion("twelfth_cat1");
        textureRegion = twelfthRegion;

        currentState = State.BEGIN;

        // Ranges over [1, 3) seconds, e.g. 0 + 1 + 0.9 = 1.9 s.
        idleStart = new Random().nextInt(2) + 1 + new Random().nextFloat();

        Array<TextureRegion> idleFrames = new Array<TextureRegion>();
        idleFrames.add(textureAtlas.findRegion("twelfth_cat2"));
        idleFrames.add(textureAtlas.findRegion("twelfth_cat3"));
        idleFrames.add(textureAtlas.findRegion("twelfth_cat4"));
        idleFrames.add(textureAtlas.findRegion("twelfth_cat5"));
        idleFrames.add(textureAtlas.findRegion("twelfth_cat4"));
        idleFrames.add(textureAtlas.findRegion("twelfth_cat3"));
        idleFrames.add(textureAtlas.findRegion("twelfth_cat2"));
        idleFrames.add(textureAtlas.findRegion("twelfth_cat1"));
        idleAnimation = new Animation(animationSpeed, idleFrames);

        Array<TextureRegion> actFrames = new Array<TextureRegion>();
        actFrames.add(textureAtlas.findRegion("twelfth_cat6"));
        actFrames.add(textureAtlas.findRegion("twelfth_cat7"));
        actFrames.add(textureAtlas.findRegion("twelfth_cat8"));
        actFrames.add(textureAtlas.findRegion("twelfth_cat9"));
        actFrames.add(textureAtlas.findRegion("twelfth_cat10"));
        actFrames.add(textureAtlas.findRegion("twelfth_cat9"));
        actFrames.add(textureAtlas.findRegion("twelfth_cat8"));
        // Eight action frames, peaking on twelfth_cat10 and ending on the rest frame, so an action
        // lasts until its timer reaches 7 * 0.23 = 1.61 s.
        actFrames.add(textureAtlas.findRegion("twelfth_cat1"));
        actAnimation = new Animation(animationSpeed, actFrames);

        rectangle = new Rectangle(x, y, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
    }

    public void Update(float deltaTime) {
        clickDelay += deltaTime;
        if (currentState == State.BEGIN) {
            beginDelay += deltaTime;
            textureRegion = twelfthRegion;
            if (beginDelay > idleStart) {
                beginDelay = 0;
                currentState = State.IDLE;
            }
        } else if (currentState == State.IDLE) {
            idleDelay += deltaTime;
            // Passing false disables looping. Once idleDelay passes the last frame's start, the
            // rest frame is returned every time and the test below fires.
            textureRegion = (TextureRegion) idleAnimation.getKeyFrame(idleDelay, false);
            // atlas regions print their name; reaching the rest frame ends the animation
            if (textureRegion.toString().equals("twelfth_cat1")) {
                idleDelay = 0;
                currentState = State.BEGIN;
            }
        } else if (currentState == State.ACT) {
            actDelay += deltaTime;
            textureRegion = (TextureRegion) actAnimation.getKeyFrame(actDelay, false);
            if (textureRegion.toString().equals("twelfth_cat1")) {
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

    /**
     * Returned as the same object, not a copy, so changes made by the caller alter this cat's hit
     * area.
     */
    public Rectangle getRectangle() {
        return rectangle;
    }

    public void dispose() {
        // Frees the textures behind every region this cat hands out, so getTexture results must
        // not be drawn afterwards.
        textureAtlas.dispose();
    }

    public void Click() {
        if (twelfthClick || (clickDelay > 3 && currentState == State.BEGIN)) {
            twelfthClick = false;
            clickDelay = 0f;
            idleDelay = 0f;
            currentState = State.ACT;
            MyGdxGame.twelfthCatSound.play();
            CoreStatic.fishUpInterface.InterfaceFishUp(1);
        }
    }
}
