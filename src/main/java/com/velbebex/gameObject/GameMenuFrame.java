/*
 * The one frame is kept in a static field that its constructor sets, so setCountStar() and show()
 * reach it without a reference, and the frame must be built before show() runs. The count is set
 * first, and show() then reveals that many stars and the frame.
 */
package com.velbebex.gameObject;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.velbebex._G;
import com.velbebex.util.AssetsLoader;

/**
 * The win frame: the stars won, in the middle of the screen. Hidden until show(). Its static calls
 * act on the frame the game created. It takes no touch, so a tap goes through to the picture.
 */
public class GameMenuFrame extends Group {
    private static GameMenuFrame frame;
    private static int countStar;
    private final MyActor[] stars = new MyActor[3];

    public GameMenuFrame() {
        frame = this;
        TextureRegion star = new TextureRegion(new Texture(AssetsLoader.getFileHandle("images/star.png")));
        for (int i = 0; i < stars.length; i++) {
            stars[i] = new MyActor(star);
            // The stars are 100 wide and 120 apart, starting at x 470, so they sit at 470, 590 and
            // 710 and span 470 to 810 around the centre at 640.
            stars[i].setBounds(_G.screenWidth2 - 170 + i * 120, _G.screenHight2 - 50, 100, 100);
            addActor(stars[i]);
        }
        setTouchable(Touchable.disabled);
        setVisible(false);
    }

    public static void setCountStar(int count) {
        countStar = count;
    }

    public static void show() {
        for (int i = 0; i < frame.stars.length; i++) {
            frame.stars[i].setVisible(i < countStar);
        }
        frame.setVisible(true);
    }
}
