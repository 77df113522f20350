/*
 * Checks one part's drag cycle through real touches: snapping onto its place, going back to its
 * slot, and the other parts fading while one is held. The constructor swaps in recording click and
 * push sounds and runs one frame, so host.played lists exactly the sounds each drag played.
 */
package com.velbebex.gameObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import com.badlogic.gdx.math.Vector2;
import com.velbebex.Sounds;
import host.GameHost;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzlePartsTest {
    private final GameHost host = GameHost.launch();
    private final List<PuzzleParts> parts = host.game.playground.puzzleParts;

    public PuzzlePartsTest() {
        Sounds.klikSound = host.recorder("click");
        Sounds.pushSound = host.recorder("push");
        host.frames(1);
    }

    @Test
    public void aPartDraggedOntoItsPlaceIsPutAndThenAnswersNoTouch() {
        PuzzleParts part = parts.get(1);
        // Part 1's place is (200, 0); dropping it at (205, 10) leaves it about 11.2 away, which is
        // inside 30, so it snaps.
        host.drag(part, 205, 10);
        assertTrue(part.put);
        assertEquals(new Vector2(200, 0), new Vector2(part.getX(), part.getY()));
        assertEquals(List.of("click", "push"), host.played);

        // A part that is put takes no touch, so this drag moves nothing and plays no click.
        host.drag(part, 0, 0);
        assertEquals(200, part.getX(), 0);
        assertEquals(2, host.played.size());
    }

    @Test
    public void aPartDroppedFarFromItsPlaceGoesBackToItsSlot() {
        PuzzleParts part = parts.get(0);
        Vector2 slot = new Vector2(part.getX(), part.getY());
        host.drag(part, 100, 100);
        assertFalse(part.put);
        assertEquals(slot, new Vector2(part.getX(), part.getY()));
        // The drop away restores the slot's 0.4 scale, after touch down had set it to 1.
        assertEquals(0.4f, part.getScaleX(), 0.001f);
        assertEquals(List.of("click"), host.played);
    }

    @Test
    public void theOtherPartsFadeWhileAPartIsDragged() {
        PuzzleParts part = parts.get(0);
        Vector2 from = part.localToStageCoordinates(new Vector2(part.getWidth() / 2, part.getHeight() / 2));
        host.touch(MotionEvent.ACTION_DOWN, from.x, from.y);
        // These are checked mid-drag, before the touch up that brings the other part's alpha back
        // to 1.
        host.touch(MotionEvent.ACTION_MOVE, from.x - 300, from.y);
        assertEquals(1f, part.getColor().a, 0);
        assertEquals(1f, part.getScaleX(), 0);
        assertEquals(0.3f, parts.get(1).getColor().a, 0);

        host.touch(MotionEvent.ACTION_UP, from.x - 300, from.y);
        assertEquals(1f, parts.get(1).getColor().a, 0);
    }
}
