/*
 * Animates one clickable cat. It shows its rest frame for a random wait, then plays a short idle
 * animation that ends back on that frame, and repeats. An accepted click starts a one-shot action
 * animation, plays this cat's sound and passes 1 to the shared fish-up interface. State advances
 * only in Update, which takes elapsed seconds. getTexture, getPosition and getRectangle expose the
 * current frame, place and hit area, and dispose frees the atlas behind every region.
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

public class SeventhCat {

    private Vector2 position;
    private TextureAtlas textureAtlas;
    private State currentState;
    private enum State {
        BEGIN, IDLE, ACT
    }
    private TextureRegion seventhRegion;
    private TextureRegion textureRegion;
    private Animation idleAnimation;
    private Animation actAnimation;
    /**
     * Seconds per frame. The six-frame idle and act sequences reach their last (rest) frame at 5 *
     * 0.23 = 1.15 s, and that is when Update returns to BEGIN.
     */
    private float animationSpeed = 0.23f;
    private float beginDelay, idleDelay, actDelay;
    private float idleStart;
    private boolean seventhClick = true;
    private float clickDelay;
    private Rectangle rectangle;

    public SeventhCat(int x, int y){
        position = new Vector2(x, y);
        textureAtlas = new TextureAtlas(Gdx.files.internal("character/seventh_cat.atlas"));
        seventhRegion = textureAtlas.findRegion("seventh_cat1");
        textureRegion = seventhRegion;

        currentState = State.BEGIN;

        // nextInt(2) + 1 is 1 or 2, and nextFloat adds [0, 1), so the rest wait lies in [1, 3)
        // seconds, e.g. 1 + 1 + 0.4 = 2.4 s. It is drawn once, so every rest period of this cat
        // lasts the same time.
        idleStart = new Random().nextInt(2) + 1 + new Random().nextFloat();

        Array<TextureRegion> idleFrames = new Array<TextureRegion>();
        idleFrames.add(textureAtlas.findRegion("seventh_cat2"));
        idleFrames.add(textureAtlas.findRegion("seventh_cat3"));
        idleFrames.add(textureAtlas.findRegion("seventh_cat4"));
        idleFrames.add(textureAtlas.findRegion("seventh_cat3"));
        idleFrames.add(textureAtlas.findRegion("seventh_cat2"));
        idleFrames.add(textureAtlas.findRegion("seventh_cat1"));
        idleAnimation = new Animation(animationSpeed, idleFrames);

        Array<TextureRegion> actFrames = new Array<TextureRegion>();
        actFrames.add(textureAtlas.findRegion("seventh_cat5"));
        actFrames.add(textureAtlas.findRegion("seventh_cat6"));
        actFrames.add(textureAtlas.findRegion("seventh_cat7"));
        actFrames.add(textureAtlas.findRegion("seventh_cat6"));
        actFrames.add(textureAtlas.findRegion("seventh_cat5"));
        actFrames.add(textureAtlas.findRegion("seventh_cat1"));
        actAnimation = new Animation(animationSpeed, actFrames);

        rectangle = new Rectangle(x, y, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
    }

    public void Update(float deltaTime){
        clickDelay += deltaTime;
        if (currentState == State.BEGIN){
            beginDelay += deltaTime;
            textureRegion = seventhRegion;
            if (beginDelay > idleStart){
                beginDelay = 0;
                currentState = State.IDLE;
            }
        } else if (currentState == State.IDLE){
            idleDelay += deltaTime;
            textureRegion = (TextureRegion)idleAnimation.getKeyFrame(idleDelay, false);
            // atlas regions print their name; reaching the rest frame ends the animation
            if (textureRegion.toString().equals("seventh_cat1")){
                idleDelay = 0;
                currentState = State.BEGIN;
            }
        } else if (currentState == State.ACT){
            actDelay += deltaTime;
            textureRegion = (TextureRegion)actAnimation.getKeyFrame(actDelay, false);
            if (textureRegion.toString().equals("seventh_cat1")){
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
        // After the first click, a click counts only if more than 3 s have passed since the last
        // accepted one and the cat is resting. A tap 2.5 s after the last one, or any tap during
        // an animation, does nothing.
        if (seventhClick || (clickDelay > 3 && currentState == State.BEGIN)){
            seventhClick = false;
            clickDelay = 0f;
            // Clearing idleDelay makes an idle cycle cut short by the first click restart from its
            // first frame. actDelay is already zero here because each finished action clears it.
            idleDelay = 0f;
            currentState = State.ACT;
            MyGdxGame.seventhCatSound.play();
            CoreStatic.fishUpInterface.InterfaceFishUp(1);
        }
    }
}
