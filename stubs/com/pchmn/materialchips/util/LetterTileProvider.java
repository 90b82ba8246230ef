// Stand-in: pchmn materialchips' letter-tile avatar maker (not served), with only what
// app/chips/SuggestionAdapter calls: a square tile of a colour picked by the label, holding its
// first letter.
package com.pchmn.materialchips.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class LetterTileProvider {
    private static final int SIZE = 96;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterTileProvider(Context context) {
        paint.setColor(Color.WHITE);
        paint.setTextSize(SIZE / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Bitmap getLetterTile(String displayName) {
        Bitmap tile = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        float[] hsv = {Math.abs(displayName.hashCode() % 360), 0.6f, 0.7f};
        canvas.drawColor(Color.HSVToColor(hsv));
        String letter = displayName.isEmpty() ? "?" : displayName.substring(0, 1).toUpperCase();
        canvas.drawText(letter, SIZE / 2f, SIZE / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return tile;
    }
}
