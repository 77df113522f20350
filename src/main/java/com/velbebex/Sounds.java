/*
 * Loads the game's looping background music and three sound effects into static fields, and plays
 * effects on request. load must run before playSound can make any sound. playSound checks
 * Settings.soundEnabled on every call, but Settings.musicEnabled is read only once, when load
 * decides whether to start the music.
 */
package com.velbebex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.velbebex.util.AssetsLoader;

public class Sounds {
    public static Sound klikSound;
    public static Sound winSound;
    public static Music music;
    public static Sound pushSound;

    public static void load(){
        try {
            // The files load in order inside one try, so a failure at any file leaves that field
            // and every later one null. playSound then skips those null sounds.
            music =  Gdx.audio.newMusic(AssetsLoader.getFileHandle("sounds/fon.ogg"));
            music.setLooping(true);
            music.setVolume(0.5f);
            if (Settings.musicEnabled) music.play();
            klikSound =  Gdx.audio.newSound(AssetsLoader.getFileHandle("sounds/click.ogg"));
            winSound =  Gdx.audio.newSound(AssetsLoader.getFileHandle("sounds/win.ogg"));
            pushSound =  Gdx.audio.newSound(AssetsLoader.getFileHandle("sounds/put_part.ogg"));

        } catch (Exception e){
            System.out.println("Dont Load sounds");
        }
    }

    private static Sound loadSound (String filename) {
        return Gdx.audio.newSound(AssetsLoader.getFileHandle("assets/sounds/" + filename));
    }

    // Воспроизведение звука зависит от того, включены ли звуки
    public static void playSound (Sound sound) {
        if (Settings.soundEnabled && sound != null) {
            sound.play(1);
        }
    }
}
