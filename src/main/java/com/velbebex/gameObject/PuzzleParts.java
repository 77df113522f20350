/*
 * Each part runs its own drag through a scene2d listener. Touch down takes the global drag flag,
 * tells the playground which part is selected and records the grab offset. A drag moves the corner
 * by that offset. Touch up snaps the part or sends it back, then releases the playground's
 * selection and the flag. The playground must give the slot and its resting scale, through
 * setCurrentPos and Scale, before a part can be dropped away from its place.
 */
package com.velbebex.gameObject;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.velbebex.Sounds;
import com.velbebex._G;

/**
 * One part of the picture. Its place comes from sprite.xml, counted from the picture's top-left
 * with y down; the picture's height turns it into the group's y-up coordinates. Dragged within
 * PUT_DISTANCE of its place, it snaps in; dropped elsewhere, it goes back to its slot.
 */
public class PuzzleParts extends MyActor {
    private static final float PUT_DISTANCE = 30.0f;
    public boolean put = false;
    private Vector2 place;
    private Vector2 currentPos;
    private float scale = 1.0f;
    private final Vector2 grab = new Vector2();

    public PuzzleParts(Pixmap image, Pixmap partImage, Vector2 pos, final int number, final GamePlayground playground) {
        super(new TextureRegion(new Texture(partImage)));
        // For example, a 100-high part at y 200 of an 800-high picture gets y 800 - 200 - 100 =
        // 500.
        this.place = new Vector2(pos.x, image.getHeight() - pos.y - partImage.getHeight());
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // While another part is held, the touch is refused, so two parts never drag at
                // once.
                if (_G.SetectPart) return false;
                _G.SetectPart = true;
                Sounds.playSound(Sounds.klikSound);
                setScale(1.0f);
                toFront();
                playground.selectPart(number);
                // This is the finger's offset from the corner, so the part moves with the finger
                // and does not jump.
                grab.set(event.getStageX() - getX(), event.getStageY() - getY());
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                setPosition(event.getStageX() - grab.x, event.getStageY() - grab.y);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // This is the distance from the corner to the place; 5 right and 10 up gives about
                // 11.2, which is under 30, so the part snaps.
                if (place.dst(getX(), getY()) < PUT_DISTANCE) {
                    setPosition(place.x, place.y);
                    put = true;
                    // a part that is put answers no touch, so a tap there reaches the background
                    setTouchable(Touchable.disabled);
                    Sounds.playSound(Sounds.pushSound);
                } else {
                    setPosition(currentPos.x, currentPos.y);
                    // A part dropped away gets its slot's scale back, since touch down set the
                    // scale to 1.
                    setScale(scale);
                }
                playground.unselectPart();
                _G.SetectPart = false;
            }
        });
    }

    // the part's slot in the column
    public void setCurrentPos(Vector2 pos) {
        currentPos = pos;
    }

    public void Scale(float scale) {
        this.scale = scale;
        setScale(scale);
    }

    public void setAlpha(float alpha) {
        getColor().a = alpha;
    }
}
