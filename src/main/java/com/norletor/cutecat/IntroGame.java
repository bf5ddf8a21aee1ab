/*
 * Draws a short animated scene in a 1280x720 world: one still cat in the middle and two cats with
 * two-frame animations walking toward each other. create loads three atlases, builds the
 * animations and sets CoreStatic.pref, and it must run before render, which reads those fields.
 * render adds each frame's delta to a running clock, moves the two walkers and picks their current
 * frames, then draws all three regions in one batch. dispose frees the atlases and the batch.
 */
package com.norletor.cutecat;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.norletor.cutecat.Common.CoreStatic;

public class IntroGame extends ApplicationAdapter {
	OrthographicCamera cam = new OrthographicCamera();

	SpriteBatch batch;
	TextureAtlas firstAtlas, ninthAtlas, eleventhAtlas;

	private TextureRegion firstRegion;

	private Animation ninthAnimation;
	private TextureRegion ninthRegion;
	private Vector2 ninthPosition;

	private Animation eleventhAnimation;
	private TextureRegion eleventhRegion;
	private Vector2 eleventhPosition;

	private float accrueDeltaTime;

	private float animationSpeed = 0.23f;

	@Override
	public void create() {
		// A y-up camera spanning 1280x720 world units, so every draw coordinate below is in that
		// space whatever the screen size.
		cam.setToOrtho(false, 1280, 720);
		batch = new SpriteBatch();

		// The same "pref" file that MainActivity opens for itself in its onCreate.
		CoreStatic.pref = Gdx.app.getPreferences("pref");

		firstAtlas = new TextureAtlas(Gdx.files.internal("character/first_cat.atlas"));
		ninthAtlas = new TextureAtlas(Gdx.files.internal("character/intro_ninth_cat.atlas"));
		eleventhAtlas = new TextureAtlas(Gdx.files.internal("character/eleventh_cat.atlas"));

		firstRegion = firstAtlas.findRegion("first_cat8");

		Array<TextureRegion> ninthCat = new Array<>();
		ninthCat.add(ninthAtlas.findRegion("intro_ninth_cat2"));
		ninthCat.add(ninthAtlas.findRegion("intro_ninth_cat3"));

		// Each frame is shown for 0.23 s, so the two-frame loop repeats every 0.46 s.
		ninthAnimation = new Animation(animationSpeed,ninthCat);
		ninthPosition = new Vector2(20, 200);

		Array<TextureRegion> eleventhCat = new Array<>();
		eleventhCat.add(eleventhAtlas.findRegion("eleventh_cat7"));
		eleventhCat.add(eleventhAtlas.findRegion("eleventh_cat8"));

		eleventhAnimation = new Animation(animationSpeed,eleventhCat);
		eleventhPosition = new Vector2(1100, 200);
	}

	@Override
	public void render () {
		float deltaTime = Gdx.graphics.getDeltaTime();

		// Total seconds since the first render, so the animation frame follows elapsed time rather
		// than the count of frames drawn.
		accrueDeltaTime += deltaTime;

		// Both cats move 30 world units per second whatever the frame rate; for example, after 2 s
		// the ninth cat is at x=80 and the eleventh at x=1040.
		ninthPosition.x += deltaTime * 30;

		eleventhPosition.x -= deltaTime * 30;

		// Looping frame index is (int)(t / 0.23) % 2; for example, t=0.5 gives 2 % 2 = 0, the
		// first frame. The cast is needed because Animation is used without a type argument.
		ninthRegion = (TextureRegion) ninthAnimation.getKeyFrame(accrueDeltaTime,true);
		eleventhRegion = (TextureRegion) eleventhAnimation.getKeyFrame(accrueDeltaTime,true);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1, 1, 1, 1);

		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		// The middle cat is drawn first, so the walking cats are drawn over it as they pass.
		batch.draw(firstRegion,540, 200);
		batch.draw(ninthRegion, ninthPosition.x,ninthPosition.y);
		batch.draw(eleventhRegion, eleventhPosition.x,eleventhPosition.y);
		batch.end();
	}

	@Override
	public void dispose() {
		// Textures belong to the atlases, so the regions above cannot be drawn after this.
		firstAtlas.dispose();
		ninthAtlas.dispose();
		eleventhAtlas.dispose();
		batch.dispose();
	}
}
