package com.velbebex.gameObject;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * One part of the picture. Its place comes from sprite.xml, counted from the picture's top-left
 * with y down; the picture's height turns it into the group's y-up coordinates.
 */
public class PuzzleParts extends MyActor {
    public boolean put = false;
    private Vector2 place;
    private Vector2 currentPos;
    private float scale = 1.0f;
    private int number;
    private GamePlayground playground;

    public PuzzleParts(Pixmap image, Pixmap partImage, Vector2 pos, int number, GamePlayground playground) {
        super(new TextureRegion(new Texture(partImage)));
        this.place = new Vector2(pos.x, image.getHeight() - pos.y - partImage.getHeight());
        this.number = number;
        this.playground = playground;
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
