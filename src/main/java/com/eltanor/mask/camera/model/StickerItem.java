/*
 * An immutable pair: a drawable resource for one panel cell, and an optional asset folder that
 * decides whether the cell is a category or an effect.
 */
package com.eltanor.mask.camera.model;

/**
 * One entry of MainActivity's panel: an effect drawable, or a sticker category whose stickers lie
 * in the asset folder.
 */
public class StickerItem {
    public final int imageResId;
    /**
     * The category's asset folder, or null for an effect.
     */
    public final String folder;

    public StickerItem(int imageResId, String folder) {
        this.imageResId = imageResId;
        this.folder = folder;
    }
}
