/*
 * Runs the game as a libGDX application. create() builds one stage over a 1280x800 world, adds the
 * playground's group of pictures and then the win frame above it, and starts the first puzzle.
 * Each render() clears the screen to white, advances the playground, shows or hides the win frame
 * by whether the puzzle is won, and then acts and draws the stage. The resolver is stored in a
 * static field by the constructor, so it must be passed in before create() runs.
 */
package com.velbebex;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.velbebex.gameObject.GameMenuFrame;
import com.velbebex.gameObject.GamePlayground;

public class Puzzle_game implements ApplicationListener {
    public static ActionResolver actionResolver;
    public Stage stage;
    public GamePlayground playground;

    public Puzzle_game(ActionResolver resolver) {
        actionResolver = resolver;
    }

    @Override
    public void create() {
        stage = new Stage(new StretchViewport(_G.screenWidth2 * 2, _G.screenHight2 * 2));
        Gdx.input.setInputProcessor(stage);
        Sounds.load();
        GameMenuFrame frame = new GameMenuFrame();
        playground = new GamePlayground(frame);
        stage.addActor(playground.getGameObjects());
        stage.addActor(frame);
        playground.start(0);
        actionResolver.setTrackerScreenName("Puzzle_game");
        actionResolver.showBannerAd();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        playground.update();
        // This is checked every frame, so the win frame stays up exactly as long as gameWin()
        // holds.
        if (playground.gameWin()) playground.showWinFrame();
        else playground.win_frame.setVisible(false);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    public static void loadFullBaner(ActionResolver resolver) {
        resolver.loadInterstitialAd();
    }

    public static void showFullBaner(ActionResolver resolver) {
        resolver.showInterstitialAd();
    }
}
