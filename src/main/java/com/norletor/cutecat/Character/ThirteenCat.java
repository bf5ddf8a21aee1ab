/*
 * Drives one clickable cat that alternates between resting on its first frame for a random wait
 * and a brief two-frame idle animation. An accepted click plays a nine-frame action animation,
 * this cat's sound, and passes 1 to the shared fish-up interface. Both animations are read without
 * looping, and they end when the rest frame's name comes back from the key frame. Update must be
 * called with elapsed seconds for any of this to advance, and dispose frees the atlas every
 * returned region depends on.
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

public class ThirteenCat {

    private Vector2 position;
    private TextureAtlas textureAtlas;
    private State currentState;
    private enum State {
        BEGIN, IDLE, ACT
    }
    private TextureRegion thirteenRegion;
    private TextureRegion textureRegion;
    private Animation idleAnimation;
    private Animation actAnimation;
    /**
     * With only two idle frames, IDLE lasts just until its timer reaches 0.23 s. The nine-frame
     * action holds its final rest frame from 8 * 0.23 = 1.84 s.
     */
    private float animationSpeed = 0.23f;
    private float beginDelay, idleDelay, actDelay;
    private float idleStart;
    private boolean thirteenClick = true;
    private float clickDelay;
    private Rectangle rectangle;

    public ThirteenCat(int x, int y) {
        position = new Vector2(x, y);
        textureAtlas = new TextureAtlas(Gdx.files.internal("character/thirteen_cat.atlas"));
        thirteenRegion = textureAtlas.findRegion("thirteen_cat1");
        textureRegion = thirteenRegion;

        currentState = State.BEGIN;

        // Yields a wait in [1, 3) seconds: 1 or 2 from nextInt(2) + 1, plus a float below 1. For
        // example, 1 + 0.2 = 1.2 s. It is chosen once per cat.
        idleStart = new Random().nextInt(2) + 1 + new Random().nextFloat();

        Array<TextureRegion> idleFrames = new Array<TextureRegion>();
        idleFrames.add(textureAtlas.findRegion("thirteen_cat2"));
        idleFrames.add(textureAtlas.findRegion("thirteen_cat1"));
        idleAnimation = new Animation(animationSpeed, idleFrames);

        Array<TextureRegion> actFrames = new Array<TextureRegion>();
        actFrames.add(textureAtlas.findRegion("thirteen_cat3"));
        actFrames.add(textureAtlas.findRegion("thirteen_cat4"));
        actFrames.add(textureAtlas.findRegion("thirteen_cat5"));
        actFrames.add(textureAtlas.findRegion("thirteen_cat6"));
        actFrames.add(textureAtlas.findRegion("thirteen_cat7"));
        actFrames.add(textureAtlas.findRegion("thirteen_cat8"));
        actFrames.add(textureAtlas.findRegion("thirteen_cat10"));
        actFrames.add(textureAtlas.findRegion("thirteen_cat11"));
        actFrames.add(textureAtlas.findRegion("thirteen_cat1"));
        // Update leaves ACT only when the key frame is thirteen_cat1, so that frame must stay last
        // here. Without it, the action would never end.
        actAnimation = new Animation(animationSpeed, actFrames);

        rectangle = new Rectangle(x, y, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
    }

    public void Update(float deltaTime){
        clickDelay += deltaTime;
        if (currentState == State.BEGIN){
            beginDelay += deltaTime;
            textureRegion = thirteenRegion;
            if (beginDelay > idleStart){
                beginDelay = 0;
                currentState = State.IDLE;
            }
        } else if (currentState == State.IDLE){
            idleDelay += deltaTime;
            textureRegion = (TextureRegion)idleAnimation.getKeyFrame(idleDelay, false);
            // atlas regions print their name; reaching the rest frame ends the animation
            if (textureRegion.toString().equals("thirteen_cat1")){
                idleDelay = 0;
                currentState = State.BEGIN;
            }
        } else if (currentState == State.ACT){
            actDelay += deltaTime;
            textureRegion = (TextureRegion)actAnimation.getKeyFrame(actDelay, false);
            if (textureRegion.toString().equals("thirteen_cat1")){
                actDelay = 0;
                currentState = State.BEGIN;
            }
        }
    }

    public Vector2 getPosition(){
        return position;
    }

    public TextureRegion getTexture(){
        return textureRegion;
    }

    public Rectangle getRectangle() {
        return rectangle;
    }

    public void dispose() {
        textureAtlas.dispose();
    }

    public void Click(){
        // Accepts the first click unconditionally. After that, a click needs more than 3 s since
        // the last accepted one and the rest state, e.g. a tap 4 s later while resting starts the
        // action, while one during the idle animation is ignored.
        if (thirteenClick || (clickDelay > 3 && currentState == State.BEGIN)){
            thirteenClick = false;
            clickDelay = 0f;
            idleDelay = 0f;
            currentState = State.ACT;
            MyGdxGame.thirteenCatSound.play();
            CoreStatic.fishUpInterface.InterfaceFishUp(1);
        }
    }
}
