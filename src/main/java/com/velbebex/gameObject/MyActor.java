/*
 * Base Image for the game's textured actors, the stars and the puzzle parts.
 */
package com.velbebex.gameObject;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Draws its region at its own size.
 */
public class MyActor extends Image {
    public MyActor(TextureRegion region) {
        super(region);
    }
}
