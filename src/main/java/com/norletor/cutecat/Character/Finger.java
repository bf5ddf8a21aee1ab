/*
 * Plays a two-frame looping finger animation from the finger atlas at a fixed screen position.
 * Each Update call advances the clock, getTexture returns the frame to draw, and dispose frees the
 * atlas and with it every region handed out.
 */
package com.norletor.cutecat.Character;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Finger {
    private float animationSpeed = 0.3f;
    private float delay;
    private Vector2 position = new Vector2(665f, -33f);

    private TextureAtlas textureAtlas = new TextureAtlas(Gdx.files.internal("character/finger.atlas"));
    private TextureRegion fingerRegion = textureAtlas.findRegion("finger1");
    /**
     * Shown until the first Update call picks a frame.
     */
    private TextureRegion textureRegion = fingerRegion;

    private Animation animation;

    public Finger() {
        Array<TextureRegion> fingerClicked = new Array<TextureRegion>();

        fingerClicked.add(textureAtlas.findRegion("finger1"));
        fingerClicked.add(textureAtlas.findRegion("finger2"));

        animation = new Animation<TextureRegion>(animationSpeed, fingerClicked);
    }

    public void Update(float delta) {
        //check finger animation
        delay = delay + delta;
        // Looping lookup: the index is (int)(delay / 0.3) modulo 2, so a delay of 0.45 gives
        // finger2 and 0.65 wraps back to finger1.
        textureRegion = (TextureRegion)animation.getKeyFrame(delay, true);
    }

    public Vector2 getPosition() {
        return position;
    }

    public TextureRegion getTexture() {
        return textureRegion;
    }

    public void dispose() {
        textureAtlas.dispose();
    }
}
