/*
 * Animates one cat sprite from its own atlas with a state machine stepped by Update. The cat rests
 * on its first frame for a random pause, runs a short idle sequence, and returns to rest. Click
 * starts the interaction sequence, plays the cat's sound and awards one fish through the shared
 * fish interface. The owner draws getTexture at getPosition, uses getRectangle for bounds, and
 * must call dispose when done.
 */
package com.norletor.cutecat.Character;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

import static com.norletor.cutecat.Common.CoreStatic.fishUpInterface;
import static com.norletor.cutecat.MyGdxGame.eleventhCatSound;

public class EleventhCat {

    private enum State{BEGIN, IDLE, ACT} //当前猫状态
    private State currentState; //当前猫状态
    private TextureRegion eleventhRegion; //当前猫贴图动画起始帧
    /**
     * Duration of each frame in seconds, used by both sequences.
     */
    private float animationSpeed = 0.23f; //猫贴图动画帧率
    private Vector2 position; //当前猫位置

    private Animation idleAnimation; //当前猫贴图空闲动画
    private Animation actAnimation; //当前猫贴图交互动画
    private TextureAtlas textureAtlas; //当前猫动画合集
    private TextureRegion textureRegion; //当前猫贴图
    private float beginDelay; //越过动画起始帧后经过的初始延时
    private float idleDelay; //越过空闲动画帧后经过的活动延时
    private float actDelay; //越过交互动画帧后经过的交互延时
    private float clickDelay; //越过点击开始前经过的等待延时
    private float idleStart; //猫开始空闲动画前的初始等待时间
    /**
     * Lets the very first click through without the cooldown or the resting-state check.
     */
    private boolean eleventhClick = true; //猫第一次点击交互
    private Rectangle rectangle; //当前猫矩形

    public EleventhCat(int x, int y) {
        position = new Vector2(x, y);
        textureAtlas = new TextureAtlas(Gdx.files.internal("character/eleventh_cat.atlas"));
        eleventhRegion = textureAtlas.findRegion("eleventh_cat1");
        textureRegion = eleventhRegion;
        currentState = State.BEGIN;
        // 1 + nextInt(2) + nextFloat lies between 1 and just under 3 seconds; for example 0 and
        // 0.7 give 1.7 s. It is drawn once, so every rest lasts the same.
        idleStart = new Random().nextInt(2) + 1 + new Random().nextFloat();

        Array<TextureRegion> frames = new Array<TextureRegion>(); /**空闲动画**/
        frames.add(textureAtlas.findRegion("eleventh_cat2"));
        frames.add(textureAtlas.findRegion("eleventh_cat3"));
        frames.add(textureAtlas.findRegion("eleventh_cat2"));
        frames.add(textureAtlas.findRegion("eleventh_cat1"));
        idleAnimation = new Animation(animationSpeed, frames);

        Array<TextureRegion> actFrames = new Array<TextureRegion>(); /**交互动画**/
        actFrames.add(textureAtlas.findRegion("eleventh_cat4"));
        actFrames.add(textureAtlas.findRegion("eleventh_cat5"));
        actFrames.add(textureAtlas.findRegion("eleventh_cat6"));
        actFrames.add(textureAtlas.findRegion("eleventh_cat5"));
        actFrames.add(textureAtlas.findRegion("eleventh_cat4"));
        actFrames.add(textureAtlas.findRegion("eleventh_cat1"));
        actAnimation = new Animation(animationSpeed, actFrames);

        // Takes the first frame's width and height at the construction position, and this class
        // never moves it.
        rectangle = new Rectangle(x, y, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());

    }

    public void Update(float dt) {

        // Grows in every state, so playing the interaction counts toward the three-second
        // cooldown.
        clickDelay += dt; //越过点击开始前经过的等待延时

        if (currentState == State.BEGIN) { /**当前猫贴图初始动画帧**/
            beginDelay += dt;
            textureRegion = eleventhRegion; /**当前猫贴图初始帧**/
            if (beginDelay > idleStart) {
                beginDelay = 0; /**越过动画起始帧后经过的初始延时**/
                currentState = State.IDLE; /**当前猫状态切换**/
            }
        }
        else if (currentState == State.IDLE) { /**当前猫贴图空闲动画帧**/
            idleDelay += dt;
            // With looping off, the lookup holds the last frame once time passes the end.
            // eleventh_cat1 appears only as the fourth idle frame, matched by its region name
            // through toString, so idle ends when idleDelay reaches 3 × 0.23 = 0.69 s.
            textureRegion = (TextureRegion) idleAnimation.getKeyFrame(idleDelay, false); /**当前猫贴图空闲帧**/
            if (textureRegion.toString().equals("eleventh_cat1")) {
                idleDelay = 0; /**越过空闲动画帧后经过的活动延时**/
                currentState = State.BEGIN; /**当前猫状态切换**/
            }
        }
        else if (currentState == State.ACT) { /**当前猫贴图交互动画帧**/
            actDelay += dt;
            // The six-frame act sequence ends on eleventh_cat1 at 5 × 0.23 = 1.15 s; resetting
            // actDelay lets the next click start again from eleventh_cat4.
            textureRegion = (TextureRegion) actAnimation.getKeyFrame(actDelay, false); /**当前猫贴图交互帧**/
            if(textureRegion.toString().equals("eleventh_cat1")) {
                actDelay = 0; /**越过交互动画帧后经过的交互延时**/
                currentState = State.BEGIN; /**当前猫状态切换**/
            }
        }

    }

    public Vector2 getPosition() {
        return position; /**当前猫位置**/
    }

    public TextureRegion getTexture() {
        return textureRegion; /**当前猫贴图**/
    }

    public Rectangle getRectangle() {
        return rectangle; /**当前猫矩形**/
    }

    public void dispose() {
        textureAtlas.dispose();
    }

    public void Click() {
        // Later clicks need more than 3 s since the last accepted click and the rest state;
        // otherwise nothing happens and no fish is added. Zeroing idleDelay restarts an idle
        // sequence that the first click interrupted.
        if (eleventhClick || (clickDelay > 3 && currentState == State.BEGIN)) {
            eleventhClick = false;
            clickDelay = 0; /**越过点击开始前经过的等待延时**/
            idleDelay = 0;
            currentState = State.ACT; /**当前猫状态切换**/
            eleventhCatSound.play(); /**猫贴图交互动画帧音效**/
            fishUpInterface.InterfaceFishUp(1);
        }
    }

}
