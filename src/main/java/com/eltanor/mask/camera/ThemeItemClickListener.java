/*
 * Adds a sticker to the editor when a grid cell is tapped. It hides the grid, records the tapped
 * position in the adapter, and places a new StickerView on MainActivity's stickers layer.
 */
package com.eltanor.mask.camera;

import android.view.View;

import com.eltanor.mask.camera.custom.StickerView;

class ThemeItemClickListener implements View.OnClickListener {
    final MainActivity.StickerGridAdapter adapter;
    final int position;

    ThemeItemClickListener(MainActivity.StickerGridAdapter stickerGridAdapter, int position) {
        this.adapter = stickerGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.mainActivity.gridView.setVisibility(View.GONE);
        adapter.lastTappedPosition = this.position;
        // The image is read from the adapter's asset folder by zero-based position, so tapping
        // position 3 loads "<folder>/3.png" and the first cell needs a "0.png".
        adapter.mainActivity.stickersView.addView(new StickerView(adapter.mainActivity, MainActivity.loadAssetBitmap(adapter.mainActivity, adapter.assetFolder + "/" + this.position + ".png")));
    }
}
