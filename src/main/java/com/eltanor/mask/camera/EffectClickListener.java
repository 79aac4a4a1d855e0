/*
 * Applies the tapped item of the effects strip as the background of MainActivity's bgEffect view.
 * The item is looked up by the adapter position fixed when this listener was made.
 */
package com.eltanor.mask.camera;

import android.view.View;

import com.eltanor.camera.camera.R;

class EffectClickListener implements View.OnClickListener {
    final MainActivity.StickerAdapter adapter;
    final int position;

    EffectClickListener(MainActivity.StickerAdapter stickerAdapter, int position) {
        this.adapter = stickerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cross mark removes the current background effect.
        if (adapter.items.get(this.position).imageResId == R.drawable.cross_mark) {
            // A null drawable clears the background, so no effect is shown.
            adapter.mainActivity.findViewById(R.id.bgEffect).setBackgroundDrawable(null);
        } else {
            adapter.mainActivity.findViewById(R.id.bgEffect).setBackgroundResource(adapter.items.get(this.position).imageResId);
        }
    }
}
