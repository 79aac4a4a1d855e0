/*
 * Builds the editor screen. onCreate shows the photo, keeps the views shared with listeners in
 * package fields, wires the toolbar buttons, the tip image and a banner ad, and sets a horizontal
 * panel. Each show method swaps a new StickerAdapter into that panel. Items carrying an asset
 * folder are sticker categories, whose grid StickerGridAdapter fills from that folder, and items
 * without one are effects. Both grid cells and sticker bitmaps are read through loadAssetBitmap,
 * so every sticker image comes from "<folder>/<n>.png".
 */
package com.eltanor.mask.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltanor.camera.camera.R;
import com.eltanor.mask.camera.model.StickerItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Editor. It shows the cropped photo from the "uri" extra with an effect and stickers over it.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * These fields are package-visible, so code holding this activity, such as the tests, reads
     * them directly.
     */
    GridView gridView;
    StickerGridAdapter gridAdapter;
    ViewGroup stickersView;
    ImageView ttImage;
    /**
     * A horizontal list whose adapter each show method replaces.
     */
    private RecyclerView panel;

    /**
     * The Bitmap at that path in assets, or null when it cannot be read.
     */
    static Bitmap loadAssetBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            // decodeStream returns null for data that is not an image. Callers therefore get null
            // both for a missing asset and for an undecodable one.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    void showEffectsPanel() {
        // Position 0 is the cross mark, which the effect test shows clears the effect. Positions 1
        // to 3 set effect1 to effect3. All four have a null folder, so each binds an
        // EffectClickListener.
        showPanel(new StickerItem(R.drawable.cross_mark, null), new StickerItem(R.drawable.effect1, null),
                new StickerItem(R.drawable.effect2, null), new StickerItem(R.drawable.effect3, null));
    }

    void showFacePanel() {
        // The strings are asset folder names: "face2" at position 1 is the folder whose files the
        // grid counts and loads.
        showPanel(new StickerItem(R.drawable.face1, "face1"), new StickerItem(R.drawable.face2, "face2"));
    }

    void showEmojiPanel() {
        showPanel(new StickerItem(R.drawable.emoji1, "emoji1"), new StickerItem(R.drawable.emoji2, "emoji2"));
    }

    private void showPanel(StickerItem... items) {
        // A new adapter on every call drops the previous panel contents. Arrays.asList gives a
        // fixed-size list backed by the varargs array.
        panel.setAdapter(new StickerAdapter(this, Arrays.asList(items)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImageView photo = findViewById(R.id.photo);
        photo.setImageURI((Uri) getIntent().getParcelableExtra("uri"));
        gridView = findViewById(R.id.gridView);
        stickersView = findViewById(R.id.stickersView);
        ttImage = findViewById(R.id.ttImage);
        panel = findViewById(R.id.panel);
        // The list is horizontal and not reversed. Items are squares sized in onCreateViewHolder.
        panel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The tests tap the effects, face and emoji buttons to bring up the effect, face and emoji
        // panels through these three listeners.
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.effects).setOnClickListener(new MainActionClickListener(this));
        findViewById(R.id.face).setOnClickListener(new MainCameraClickListener(this));
        findViewById(R.id.emoji).setOnClickListener(new MainCaptureClickListener(this));
        findViewById(R.id.done).setOnClickListener(new DoneClickListener(this));
        ttImage.setOnClickListener(new EnjoyClickListener(this));

        AdView adView = findViewById(R.id.ad_view);
        adView.setAdListener(new MainAdListener(this));
        // The ad loads asynchronously, and MainAdListener receives the outcome.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The panel's items. A tap on a category shows its sticker grid, a tap on an effect sets it.
     */
    static class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final MainActivity mainActivity;
        final List<StickerItem> items;

        StickerAdapter(MainActivity mainActivity, List<StickerItem> items) {
            this.mainActivity = mainActivity;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mainActivity);
            // The panel's height at the moment the holder is made becomes the side of every square
            // item.
            int size = parent.getHeight();
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            // The subclass is an empty anonymous one because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(items.get(position).imageResId);
            // The listener is chosen per item: a non-null folder marks a category and null marks
            // an effect. Both receive the adapter and position so they can look the item up again.
            holder.itemView.setOnClickListener(items.get(position).folder != null
                    ? new CategoryClickListener(this, position)
                    : new EffectClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * The grid of one category's stickers: cell n shows "<assetFolder>/n.png".
     */
    class StickerGridAdapter extends BaseAdapter {
        final MainActivity mainActivity;
        final String assetFolder;
        int lastTappedPosition;
        private final int count;

        StickerGridAdapter(MainActivity mainActivity, String assetFolder, int category) {
            this.mainActivity = mainActivity;
            this.assetFolder = assetFolder;
            // The count stays 0 if listing fails, so the grid shows no cells instead of throwing.
            int stickers = 0;
            try {
                // Every entry in the folder counts, and the cells expect files named 0.png up to
                // (count-1).png. For example, a folder of 5 entries yields cells 0 to 4.
                stickers = mainActivity.getAssets().list(assetFolder).length;
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.count = stickers;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Position 2 in "face2" gives "face2/2.png", the same path the sticker test loads to
            // compare.
            return assetFolder + "/" + position + ".png";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused when given. The bitmap is still decoded from assets on
            // every call, and a null result leaves the cell without an image.
            ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(mainActivity);
            imageView.setImageBitmap(loadAssetBitmap(mainActivity, (String) getItem(position)));
            // The listener is replaced on every bind, so a recycled cell reports its new position.
            imageView.setOnClickListener(new ThemeItemClickListener(this, position));
            return imageView;
        }
    }
}
