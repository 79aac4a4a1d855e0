/*
 * Exercises the editor under Robolectric and supplies the helpers that Main2ActivityTest reuses.
 * start opens MainActivity on a 200x200 blue JPEG. tapPanel and tapSticker simulate the two-step
 * choice: a panel item, then a grid cell. The tests check that effects replace each other and the
 * cross mark clears them, and that a category shows a grid the size of its folder. They also check
 * that a grid tap adds a StickerView with the matching asset, that stickers follow drags, and that
 * the tip and close buttons behave as expected.
 */
package com.eltanor.mask.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltanor.camera.camera.R;
import com.eltanor.mask.camera.custom.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode lets bitmaps decoded from assets be compared pixel by pixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The editor as SplashActivity opens it, with a cropped photo's Uri in "uri".
     */
    static MainActivity start() throws Exception {
        // The photo is written into DCIM/Camera under a fresh storage root. "realPath" is sent as
        // false, but the onCreate shown reads only "uri".
        File photo = new File(Phone.cameraFolder(), "JPEG_1_2.jpg");
        Intent intent = new Intent().putExtra("uri", Phone.photo(photo, 200, 200, Color.BLUE)).putExtra("realPath", false);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Taps the button, then the panel item at that position.
     */
    static void tapPanel(MainActivity activity, int button, int position) {
        activity.findViewById(button).performClick();
        // Idling the main looper runs the layout pass after the new adapter is set, so the holder
        // at that position exists. Without it, findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView panel = activity.findViewById(R.id.panel);
        panel.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Taps the sticker at that position in the grid on screen, and lets the screen lay it out.
     */
    static void tapSticker(MainActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridView);
        // A fresh cell is built from the adapter instead of being found on screen. This works
        // because getView attaches the tap listener itself. The idle afterwards lets the added
        // sticker be measured and laid out.
        grid.getAdapter().getView(position, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void effectIsSetReplacedAndCleared() throws Exception {
        MainActivity activity = start();
        View bgEffect = activity.findViewById(R.id.bgEffect);
        // Positions 1 and 2 give effect1 and effect2. Constant states are compared because each
        // getDrawable call returns a new Drawable that shares one state.
        tapPanel(activity, R.id.effects, 1);
        assertSame(activity.getDrawable(R.drawable.effect1).getConstantState(), bgEffect.getBackground().getConstantState());
        tapPanel(activity, R.id.effects, 2);
        assertSame(activity.getDrawable(R.drawable.effect2).getConstantState(), bgEffect.getBackground().getConstantState());
        tapPanel(activity, R.id.effects, 0);
        assertNull(bgEffect.getBackground());
    }

    @Test
    public void categoryShowsGridAndStickerTapAddsDraggableSticker() throws Exception {
        MainActivity activity = start();
        int[] buttons = {R.id.face, R.id.emoji};
        // Face panel position 1 is folder "face2" and emoji panel position 0 is "emoji1", as
        // showFacePanel and showEmojiPanel list them.
        int[] categories = {1, 0};
        String[] folders = {"face2", "emoji1"};
        for (int i = 0; i < buttons.length; i++) {
            tapPanel(activity, buttons[i], categories[i]);
            assertEquals(View.VISIBLE, activity.gridView.getVisibility());
            assertEquals(activity.getAssets().list(folders[i]).length, activity.gridView.getAdapter().getCount());
            tapSticker(activity, 2);
            // Picking a sticker hides the grid and appends a new StickerView as the last child of
            // stickersView.
            assertEquals(View.GONE, activity.gridView.getVisibility());
            StickerView sticker = (StickerView) activity.stickersView.getChildAt(activity.stickersView.getChildCount() - 1);
            // The private bitmap is read by reflection and then compared pixel by pixel with
            // "<folder>/2.png" loaded the same way.
            Bitmap shown = ReflectionHelpers.getField(sticker, "bitmap");
            assertTrue(shown.sameAs(MainActivity.loadAssetBitmap(activity, folders[i] + "/2.png")));
        }
        assertEquals(2, activity.stickersView.getChildCount());

        View sticker = activity.stickersView.getChildAt(0);
        // The drag starts with a press at (10,10). Moves to (40,30) and (50,70) add (30,20) and
        // (10,40), so the sticker goes from (0,0) to (40,60), and the up event moves nothing.
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 30, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 70, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 70, 0));
        assertEquals(40f, sticker.getX(), 0.01f);
        assertEquals(60f, sticker.getY(), 0.01f);
    }

    @Test
    public void tipTapHidesTipAndCloseLeaves() throws Exception {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.ttImage.getVisibility());
        activity.ttImage.performClick();
        // Tapping the tip toasts "Enjoy !" and hides the tip. Tapping close then finishes the
        // editor.
        assertEquals("Enjoy !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.ttImage.getVisibility());
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
