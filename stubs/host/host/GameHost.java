// Host stand-in, test class path only: does for AndroidLauncher what a device does and Robolectric
// does not: the GL thread's surface and frames, and touches on the game view. Its play() is the
// README's start: it launches the game, solves the first puzzle and taps the picture, then solves the
// second and waits until play wraps back to the first.
package host;

import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.XmlReader;
import com.velbebex.Puzzle_game;
import com.velbebex.gameObject.GamePlayground;
import com.velbebex.gameObject.PuzzleParts;
import com.velbebex.android.AndroidLauncher;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameHost {
    /**
     * This GL10 draws nothing: glGetString answers OpenGL ES 2.0, int calls give 0 and all other
     * calls give null, whereas a device's GL returns real values and handles.
     */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GameHost.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) ->
                    method.getName().equals("glGetString") ? "OpenGL ES 2.0" : method.getReturnType() == int.class ? 0 : null);

    public final List<String> played = new ArrayList<>();
    public AndroidLauncher activity;
    public Puzzle_game game;
    private AndroidGraphics graphics;

    public static GameHost launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        GameHost host = new GameHost();
        host.activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        host.graphics = (AndroidGraphics) Gdx.graphics;
        View view = host.graphics.getView();
        host.graphics.onSurfaceCreated(GL, null);
        host.graphics.onSurfaceChanged(GL, view.getWidth(), view.getHeight());
        host.game = (Puzzle_game) host.activity.getApplicationListener();
        return host;
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) graphics.onDrawFrame(GL);
    }

    // one frame that comes the given seconds after the last, so that the game's timers move on by them
    public void frameAfter(float seconds) throws ReflectiveOperationException {
        Field last = AndroidGraphics.class.getDeclaredField("lastFrameTime");
        last.setAccessible(true);
        last.setLong(graphics, last.getLong(graphics) - (long) (seconds * 1e9));
        frames(1);
    }

    // a touch at a point of the stage, then the frame that handles it
    public void touch(int action, float stageX, float stageY) {
        Vector2 screen = game.stage.stageToScreenCoordinates(new Vector2(stageX, stageY));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, screen.x, screen.y, 0));
        frames(1);
    }

    // drags a part by its middle so that its corner lands on (x, y) of its group
    public void drag(PuzzleParts part, float x, float y) {
        Vector2 from = part.localToStageCoordinates(new Vector2(part.getWidth() / 2, part.getHeight() / 2));
        Vector2 to = new Vector2(from.x + x - part.getX(), from.y + y - part.getY());
        touch(MotionEvent.ACTION_DOWN, from.x, from.y);
        touch(MotionEvent.ACTION_MOVE, to.x, to.y);
        touch(MotionEvent.ACTION_UP, to.x, to.y);
    }

    // drags each part of the current puzzle onto its place in sprite.xml
    public void solve(int puzzle) {
        GamePlayground playground = game.playground;
        XmlReader.Element sprite = new XmlReader().parse(Gdx.files.internal("data/" + playground.puzzleList.get(puzzle) + "/sprite.xml"));
        for (int i = 0; i < sprite.getChildCount(); i++) {
            PuzzleParts part = playground.puzzleParts.get(i);
            drag(part, sprite.getChild(i).getInt("x"), playground.myGroup.getHeight() - sprite.getChild(i).getInt("y") - part.getHeight());
            System.out.println("part " + (i + 1) + " put: " + part.put);
        }
    }

    // a tap in the middle of the current picture
    public void tapPicture() {
        Vector2 picture = game.playground.myGroup.localToStageCoordinates(
                new Vector2(game.playground.myGroup.getWidth() / 2, game.playground.myGroup.getHeight() / 2));
        touch(MotionEvent.ACTION_DOWN, picture.x, picture.y);
        touch(MotionEvent.ACTION_UP, picture.x, picture.y);
    }

    // frames as a device draws them, for the given seconds
    public void playFor(float seconds) throws InterruptedException {
        for (long end = System.nanoTime() + (long) (seconds * 1e9); System.nanoTime() < end; frames(1)) {
            Thread.sleep(50);
        }
    }

    // Robolectric's SoundPool cannot tell one asset's sound from another: this one notes its name in played
    public Sound recorder(String name) {
        return (Sound) Proxy.newProxyInstance(GameHost.class.getClassLoader(), new Class<?>[] {Sound.class}, (proxy, method, args) -> {
            if (method.getName().equals("play")) played.add(name);
            // play returns 0 as its id and no sound is heard, whereas libGDX's Sound.play returns
            // the playing sound's id, or -1 on failure.
            return method.getReturnType() == long.class ? 0L : null;
        });
    }

    @Test
    public void play() throws InterruptedException {
        ShadowLog.stream = System.out;
        GameHost host = launch();
        host.frames(60);
        host.solve(0);
        host.frames(60);
        host.tapPicture();
        host.solve(1);
        host.playFor(4.5f);
    }
}
