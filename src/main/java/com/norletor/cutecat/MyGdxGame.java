/*
 * Runs a single libGDX scene: a room background in a fixed 1280x720 world, thirteen cat characters
 * and a finger sprite. There is no sixth cat. create must run first, because it builds the batch,
 * textures, characters and every Music field. Each render frame clears the screen, then calls
 * update, which advances every character and sends at most one tap to a cat. It then draws the
 * background, the unlocked cats and the finger, in that order. Shared preferences in
 * CoreStatic.pref decide which cats are shown and clickable, the audio volumes, and whether the
 * finger is shown.
 */
package com.norletor.cutecat;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.norletor.cutecat.Character.EighthCat;
import com.norletor.cutecat.Character.EleventhCat;
import com.norletor.cutecat.Character.FifthCat;
import com.norletor.cutecat.Character.Finger;
import com.norletor.cutecat.Character.FirstCat;
import com.norletor.cutecat.Character.FourteenthCat;
import com.norletor.cutecat.Character.FourthCat;
import com.norletor.cutecat.Character.NinthCat;
import com.norletor.cutecat.Character.SecondCat;
import com.norletor.cutecat.Character.SeventhCat;
import com.norletor.cutecat.Character.TenthCat;
import com.norletor.cutecat.Character.ThirdCat;
import com.norletor.cutecat.Character.ThirteenCat;
import com.norletor.cutecat.Character.TwelfthCat;
import com.norletor.cutecat.Common.CoreFinal;
import com.norletor.cutecat.Common.CoreStatic;

public class MyGdxGame extends ApplicationAdapter {
    private SpriteBatch batch;
    private Texture background;
    /**
     * The finger is advanced and drawn every frame but never hit-tested. It is drawn last, so it
     * sits on top of every cat.
     */
    private Finger finger;

    /**
     * Each cat except firstCat is tied to a boolean preference key such as SECOND_CAT. The same
     * key gates both drawing and clicking, so a locked cat is invisible and cannot be tapped.
     */
    private FirstCat firstCat;
    private SecondCat secondCat;
    private ThirdCat thirdCat;
    private FourthCat fourthCat;
    private FifthCat fifthCat;
    private SeventhCat seventhCat;
    private EighthCat eighthCat;
    private NinthCat ninthCat;
    private TenthCat tenthCat;
    private EleventhCat eleventhCat;
    private TwelfthCat twelfthCat;
    private ThirteenCat thirteenCat;
    private FourteenthCat fourteenthCat;

    /**
     * Maps raw screen touches into the world coordinates that cat positions and rectangles use.
     */
    private OrthographicCamera camera;
    /**
     * Reused for every tap. Its x and y only hold a meaningful world position right after
     * camera.unproject writes into it.
     */
    private Vector3 touchPoint;

    /**
     * These public statics are null until create runs. Any code that plays them before then fails
     * with a NullPointerException.
     */
    public static Music backgroundMusic;
    public static Music buttonMusic;
    public static Music closeMusic;
    public static Music firstCatSound;
    public static Music secondCatSound;
    public static Music thirdCatSound;
    public static Music fourthCatSound;
    public static Music fifthCatSound;
    public static Music seventhCatSound;
    public static Music eighthCatSound;
    public static Music ninthCatSound;
    public static Music tenthCatSound;
    public static Music eleventhCatSound;
    public static Music twelfthCatSound;
    public static Music thirteenCatSound;
    public static Music fourteenthCatSound;

    /**
     * Only objects that need no graphics context are built here. Textures, the sprite batch and
     * audio wait for create, when the libGDX backend is ready.
     */
    public MyGdxGame() {
        camera = new OrthographicCamera();
        touchPoint = new Vector3();
    }

    @Override
    public void create() {
        // y points up and the origin is bottom-left. The visible world is always 1280 by 720 units
        // whatever the window size, so every hard-coded coordinate in this class is in those
        // units.
        camera.setToOrtho(false, 1280, 720);
        batch = new SpriteBatch();

        // Drawn at the origin at its own pixel size in update order, so it forms the bottom layer.
        background = new Texture("room.png");

        //캐릭터 생성
        finger = new Finger();

        // Each cat gets a fixed pair of numbers here. Drawing reads getPosition and tapping reads
        // getRectangle, so moving a cat on screen means changing these numbers and, if needed, how
        // the cat class sizes its rectangle.
        firstCat = new FirstCat(600,20);
        secondCat = new SecondCat(715, 435);
        thirdCat = new ThirdCat(910, 125);
        fourthCat = new FourthCat(170, 250);
        fifthCat = new FifthCat(1130, 330);
        seventhCat = new SeventhCat(970, 375);
        eighthCat = new EighthCat(730, 120);
        ninthCat = new NinthCat(250, 20);
        tenthCat = new TenthCat(20, 0);
        eleventhCat = new EleventhCat(370, 310);
        twelfthCat = new TwelfthCat(1070, 20);
        thirteenCat = new ThirteenCat(420, 10);
        fourteenthCat = new FourteenthCat(800, 10);

        //첫 실행 배경음
        backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/cute_cat_sound.mp3"));
        // Looping keeps the room music going for the whole session. It starts immediately, before
        // any frame is rendered.
        backgroundMusic.setLooping(true);
        // The stored volume is used when set, otherwise the default. All SFX volumes are read
        // once here, so a later preference change needs its own setVolume call.
        backgroundMusic.setVolume(CoreStatic.pref.getFloat("BGM_VOLUME", CoreFinal.defaultBgmValue));
        backgroundMusic.play();

        //공통사운드
        buttonMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/button_sound.mp3"));
        // The button and close sounds share the SFX_VOLUME preference with all the cat sounds. One
        // stored value therefore controls every effect volume.
        buttonMusic.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        closeMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/close_sound.mp3"));
        closeMusic.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));

        //고양이 사운드
        firstCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/first_cat_sound.mp3"));
        // Each cat has its own Music object streamed from its own file. A cat sound can be stopped
        // or replayed independently of the others.
        firstCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        secondCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/second_cat_sound.mp3"));
        secondCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        thirdCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/third_cat_sound.mp3"));
        thirdCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        fourthCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/fourth_cat_sound.mp3"));
        fourthCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        fifthCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/fifth_cat_sound.mp3"));
        fifthCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        seventhCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/seventh_cat_sound.mp3"));
        seventhCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        eighthCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/eighth_cat_sound.mp3"));
        eighthCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        ninthCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/ninth_cat_sound.mp3"));
        ninthCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        tenthCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/tenth_cat_sound.mp3"));
        tenthCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        eleventhCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/eleventh_cat_sound.mp3"));
        eleventhCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        twelfthCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/twelfth_cat_sound.mp3"));
        twelfthCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        thirteenCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/thirteen_cat_sound.mp3"));
        thirteenCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
        fourteenthCatSound = Gdx.audio.newMusic(Gdx.files.internal("sound/fourteenth_cat_sound.mp3"));
        fourteenthCatSound.setVolume(CoreStatic.pref.getFloat("SFX_VOLUME", CoreFinal.defaultSfxValue));
    }

    /**
     * Every character, including locked cats that are not drawn, is advanced by the same frame
     * delta. Their timers or animations therefore keep running while the cat is hidden.
     */
    void update() {
        // Seconds elapsed since the previous frame, passed unchanged to each character.
        float delta = Gdx.graphics.getDeltaTime();
        finger.Update(delta);
        firstCat.Update(delta);
        secondCat.Update(delta);
        thirdCat.Update(delta);
        fourthCat.Update(delta);
        fifthCat.Update(delta);
        seventhCat.Update(delta);
        eighthCat.Update(delta);
        ninthCat.Update(delta);
        tenthCat.Update(delta);
        eleventhCat.Update(delta);
        twelfthCat.Update(delta);
        thirteenCat.Update(delta);
        fourteenthCat.Update(delta);

        // True only on the frame a touch begins, so holding a finger down does not click
        // repeatedly.
        if (Gdx.input.justTouched()) {
            // Converts screen pixels, where y grows downward, into world units, where y grows
            // upward. With a 1280x720 window, a tap at screen (600, 700) becomes world (600, 20).
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // The else-if chain sends a tap to the first matching cat in this order, so where
            // rectangles overlap the earlier cat wins. A locked cat fails its condition and the
            // tap falls through to the next cat. firstCat needs no unlock key.
            if (firstCat.getRectangle().contains(touchPoint.x, touchPoint.y)){
                firstCat.Click();
            }else if (secondCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("SECOND_CAT", false)) {
                secondCat.Click();
            }else if (thirdCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("THIRD_CAT", false)) {
                thirdCat.Click();
            }else if (fourthCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("FOURTH_CAT", false)) {
                fourthCat.Click();
            }else if (fifthCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("FIFTH_CAT", false)) {
                fifthCat.Click();
            }else if (seventhCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("SEVENTH_CAT", false)) {
                seventhCat.Click();
            }else if (eighthCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("EIGHTH_CAT", false)) {
                eighthCat.Click();
            }else if (ninthCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("NINTH_CAT", false)) {
                ninthCat.Click();
            }else if (tenthCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("TENTH_CAT", false)) {
                tenthCat.Click();
            }else if (eleventhCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("ELEVENTH_CAT", false)) {
                eleventhCat.Click();
            }else if (twelfthCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("TWELFTH_CAT", false)) {
                twelfthCat.Click();
            }else if (thirteenCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("THIRTEEN_CAT", false)) {
                thirteenCat.Click();
            }else if (fourteenthCat.getRectangle().contains(touchPoint.x, touchPoint.y) && CoreStatic.pref.getBoolean("FOURTEENTH_CAT", false)) {
                fourteenthCat.Click();
            }
        }
    }

    @Override
    public void render() {
        // Only the color buffer is cleared. Nothing here sets the clear color, so libGDX's default
        // applies wherever the background does not cover.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Updating before drawing makes this frame's image reflect the latest delta and any click
        // handled just now.
        update();

        // The batch uses the camera's projection, so draw coordinates are in the same 1280x720
        // world units as the touch tests.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // Draw order is paint order: background first, then cats, then the finger on top.
        batch.draw(background, 0, 0);
        CharacterDisposition();
        FingerDisposition();
        batch.end();
    }

    @Override
    public void dispose() {
        // Releases the batch, the background texture and each character's own resources.
        batch.dispose();
        background.dispose();
        finger.dispose();
        firstCat.dispose();
        secondCat.dispose();
        thirdCat.dispose();
        fourthCat.dispose();
        fifthCat.dispose();
        seventhCat.dispose();
        eighthCat.dispose();
        ninthCat.dispose();
        tenthCat.dispose();
        eleventhCat.dispose();
        twelfthCat.dispose();
        thirteenCat.dispose();
        fourteenthCat.dispose();
    }

    //생성된 고양이 이미지 불러오기
    void CharacterDisposition(){
        // Preferences are read on every frame, so setting a cat's key to true makes it appear on
        // the next frame without a restart. An absent key counts as false and keeps the cat
        // hidden.
        batch.draw(firstCat.getTexture(), firstCat.getPosition().x, firstCat.getPosition().y);

        if(CoreStatic.pref.getBoolean("SECOND_CAT", false)) {
            batch.draw(secondCat.getTexture(), secondCat.getPosition().x, secondCat.getPosition().y);
        }
        if(CoreStatic.pref.getBoolean("THIRD_CAT", false)) {
            batch.draw(thirdCat.getTexture(), thirdCat.getPosition().x, thirdCat.getPosition().y);
        }
        if(CoreStatic.pref.getBoolean("FOURTH_CAT", false)) {
            batch.draw(fourthCat.getTexture(), fourthCat.getPosition().x, fourthCat.getPosition().y);
        }
        if(CoreStatic.pref.getBoolean("FIFTH_CAT", false)) {
            batch.draw(fifthCat.getTexture(), fifthCat.getPosition().x, fifthCat.getPosition().y);
        }
        if(CoreStatic.pref.getBoolean("SEVENTH_CAT", false)) {
            batch.draw(seventhCat.getTexture(), seventhCat.getPosition().x, seventhCat.getPosition().y);
        }
        if(CoreStatic.pref.getBoolean("EIGHTH_CAT", false)) {
            batch.draw(eighthCat.getTexture(), eighthCat.getPosition().x, eighthCat.getPosition().y);
        }
        if(CoreStatic.pref.getBoolean("NINTH_CAT", false)) {
            batch.draw(ninthCat.getTexture(), ninthCat.getPosition().x, ninthCat.getPosition().y);
        }
        if(CoreStatic.pref.getBoolean("TENTH_CAT", false)) {
            batch.draw(tenthCat.getTexture(), tenthCat.getPosition().x, tenthCat.getPosition().y);
        }
        if(CoreStatic.pref.getBoolean("ELEVENTH_CAT", false)) {
            batch.draw(eleventhCat.getTexture(), eleventhCat.getPosition().x, eleventhCat.getPosition().y);
        }
        if(CoreStatic.pref.getBoolean("TWELFTH_CAT", false)) {
            batch.draw(twelfthCat.getTexture(), twelfthCat.getPosition().x, twelfthCat.getPosition().y);
        }
        if(CoreStatic.pref.getBoolean("THIRTEEN_CAT", false)) {
            batch.draw(thirteenCat.getTexture(), thirteenCat.getPosition().x, thirteenCat.getPosition().y);
        }
        if(CoreStatic.pref.getBoolean("FOURTEENTH_CAT", false)) {
            batch.draw(fourteenthCat.getTexture(), fourteenthCat.getPosition().x, fourteenthCat.getPosition().y);
        }
    }
    /**
     * The finger is shown only while the FINGER preference is 0, which is also the value when the
     * key is absent. Any other integer hides it.
     */
    void FingerDisposition(){
        //손가락이 보일지 말지의 여부
        if(CoreStatic.pref.getInteger("FINGER", 0) == 0) {
            batch.draw(finger.getTexture(), finger.getPosition().x, finger.getPosition().y);
        }
    }
}
