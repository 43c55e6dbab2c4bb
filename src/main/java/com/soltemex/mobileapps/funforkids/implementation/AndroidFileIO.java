/*
 * Implements FileIO by holding the asset manager given at construction; no file operations are
 * defined here.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.content.res.AssetManager;

import com.soltemex.mobileapps.funforkids.framework.FileIO;

public class AndroidFileIO implements FileIO {
    AssetManager assets;

    public AndroidFileIO(AssetManager assets) {
        this.assets = assets;
    }
}
