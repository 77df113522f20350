/*
 * Resolves paths as internal files, read from the app's packaged assets.
 */
package com.velbebex.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class AssetsLoader {
    public static FileHandle getFileHandle(String path) {
        return Gdx.files.internal(path);
    }
}
