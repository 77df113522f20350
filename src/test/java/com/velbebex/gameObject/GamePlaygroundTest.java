/*
 * Plays whole puzzles through GameHost and checks the playground's win cycle. A solve plays the
 * win sound, shows the frame with its stars, and makes the picture group's first child 20 wider
 * than the group. A tap, or about four seconds, then moves to the next puzzle with fresh parts and
 * disposes the old textures. The star test uses frameAfter to set how long each solve took.
 */
package com.velbebex.gameObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.velbebex.Sounds;
import host.GameHost;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePlaygroundTest {
    private final GameHost host = GameHost.launch();
    private final GamePlayground playground = host.game.playground;
    private final Group group = playground.myGroup;

    @Test
    public void aWonPuzzleShowsStarsAndLightUntilATapOrFourSecondsStartTheNext() throws InterruptedException {
        // Each win now adds "win" to host.played, so the test can count wins.
        Sounds.winSound = host.recorder("win");
        host.frames(1);
        host.solve(0);
        host.frames(3);
        assertEquals(List.of("win"), host.played);
        assertTrue(playground.win_frame.isVisible());
        assertEquals(3, shownStars());
        assertEquals(group.getWidth() + 20, group.getChildren().first().getWidth(), 0);
        // The count is taken while the won puzzle is still up, to compare against it once the next
        // puzzle has loaded.
        int textures = Texture.getNumManagedTextures();
        Texture part = ((TextureRegionDrawable) playground.puzzleParts.get(0).getDrawable()).getRegion().getTexture();

        host.tapPicture();
        assertEquals(3, playground.puzzleParts.size());
        assertEquals(textures, Texture.getNumManagedTextures());
        // libGDX sets a texture's handle to 0 when it is disposed, so the old part's texture is
        // gone and the unchanged count means nothing leaked.
        assertEquals(0, part.getTextureObjectHandle());
        assertFalse(playground.win_frame.isVisible());
        assertEquals(group.getWidth(), group.getChildren().first().getWidth(), 0);

        host.solve(1);
        // These are real frames for 4.5 seconds, which outlasts the wait before the next puzzle
        // without any tap.
        host.playFor(4.5f);
        assertEquals(2, playground.puzzleParts.size());
        assertFalse(playground.puzzleParts.get(0).put);
        assertEquals(List.of("win", "win"), host.played);
    }

    @Test
    public void theStarsCountTheTimeToTheWinAndStayWhileTheWinFrameShows() throws ReflectiveOperationException {
        // 19 seconds pass before the first solve, and the solve earns three stars.
        host.frameAfter(19);
        host.solve(0);
        host.frameAfter(3);
        assertEquals(3, shownStars());

        host.tapPicture();
        // 50 seconds pass before the second solve, and the solve earns one star.
        host.frameAfter(50);
        host.solve(1);
        host.frameAfter(3);
        assertEquals(1, shownStars());
        // There are still 3 parts because the solved puzzle stays up while its win frame shows.
        assertEquals(3, playground.puzzleParts.size());
    }

    private int shownStars() {
        int stars = 0;
        // The win frame's children are only its three stars, so this counts the stars shown.
        for (Actor star : playground.win_frame.getChildren()) if (star.isVisible()) stars++;
        return stars;
    }
}
