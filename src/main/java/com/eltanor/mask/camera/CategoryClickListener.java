/*
 * Opens the sticker grid for a tapped category. It makes the grid visible and replaces its adapter
 * with one built from that category's asset folder.
 */
package com.eltanor.mask.camera;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final MainActivity.StickerAdapter adapter;
    final int position;

    CategoryClickListener(MainActivity.StickerAdapter stickerAdapter, int position) {
        this.adapter = stickerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.mainActivity.gridView.setVisibility(View.VISIBLE);
        // The grid adapter gets a one-based index, so the first category (position 0) is passed as
        // 1.
        adapter.mainActivity.gridAdapter = adapter.mainActivity.new StickerGridAdapter(adapter.mainActivity, adapter.items.get(this.position).folder, this.position + 1);
        adapter.mainActivity.gridView.setAdapter(adapter.mainActivity.gridAdapter);
    }
}
