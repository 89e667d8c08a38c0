/*
 * Draws a gauge into a new RGB_565 bitmap: a narrow cap strip sits above a full-width body. The
 * gauge fills from the bottom in proportion to level (0 to 1), in a color chosen by level
 * thresholds. The unfilled part is a pale empty color. Companion.createLevelBitmap keeps no state
 * and returns a fresh bitmap on each call.
 */
package com.peldevia.deepcleaner.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class LevelBitmaps {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public final Bitmap createLevelBitmap(float width, float height, float level) {
            // Pixel sizes are truncated to int, so 99.9 gives 99 pixels, while the rectangles
            // below still use the float sizes.
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);

            float capLeft = width * 0.3f;
            float capRight = width * 0.7f;
            float capHeight = height * 0.12f;
            int emptyColor = Color.parseColor("#dae8e5");

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);

            // (level upper bound, fill color) pairs, checked in order
            List thresholds = CollectionsKt.listOf(new Pair[]{
                    new Pair(Float.valueOf(0.2f), Integer.valueOf(Color.RED)),
                    new Pair(Float.valueOf(0.6f), Integer.valueOf(Color.YELLOW)),
                    new Pair(Float.valueOf(1.0f), Integer.valueOf(Color.parseColor("#02A38E")))
            });

            // RGB_565 has no alpha, so white is painted first. It stays visible only beside the
            // cap, left of 30% and right of 70% of the width.
            paint.setColor(Color.WHITE);
            canvas.drawRect(0.0f, 0.0f, width, height, paint);

            Pair match = null;
            for (Object item : thresholds) {
                if (level <= ((Number) ((Pair) item).getFirst()).floatValue()) {
                    match = (Pair) item;
                    break;
                }
            }

            Integer matchColor;
            int fillColor;
            // A level above 1.0 matches no threshold, so the fill falls back to the empty color.
            if (match != null && (matchColor = (Integer) match.getSecond()) != null) {
                fillColor = matchColor;
            } else {
                fillColor = emptyColor;
            }

            // Above 0.9 the body is full and the cap fills from its bottom. For example, level
            // 0.95 gives capFill 0.5, so the lower half of the cap is filled.
            if (level > 0.9f) {
                float capFill = (level - 0.9f) / 0.1f;
                float capTop = capHeight * (1 - capFill);
                paint.setColor(fillColor);
                canvas.drawRect(capLeft, capTop, capRight, capHeight, paint);
                if (capFill != 1.0f) {
                    paint.setColor(emptyColor);
                    canvas.drawRect(capLeft, 0.0f, capRight, capTop, paint);
                }
                paint.setColor(fillColor);
                canvas.drawRect(0.0f, capHeight, width, height, paint);
            } else {
                paint.setColor(emptyColor);
                canvas.drawRect(capLeft, 0.0f, capRight, capHeight, paint);
                canvas.drawRect(0.0f, capHeight, width, height * (1 - level), paint);
                paint.setColor(fillColor);
                // The max keeps the fill out of the cap. With height 100 and level 0.5, the body
                // is empty from 12 to 50 and filled from 50 to 100.
                canvas.drawRect(0.0f, Math.max(capHeight, (1 - level) * height), width, height, paint);
            }

            return bitmap;
        }
    }
}
