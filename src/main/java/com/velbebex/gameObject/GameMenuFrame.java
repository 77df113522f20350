package com.velbebex.gameObject;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The win frame. Its static calls act on the frame the game created.
 */
public class GameMenuFrame extends Group {
    private static GameMenuFrame frame;
    private static int countStar;

    public GameMenuFrame() {
        frame = this;
        setVisible(false);
    }

    public static void setCountStar(int count) {
        countStar = count;
    }

    public static void show() {
        frame.setVisible(true);
    }
}
