// Stands in for the support library's android.support.v7.app.ActionBarDrawerToggle: puts a drawer
// icon (three bars when closed, a back arrow when open) on the toolbar's navigation button, whose
// click opens or closes the start drawer.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final Icon icon;

    /**
     * The two description ids are ignored here; the library sets them as the navigation button's
     * content description for the open and closed states.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        icon = new Icon(a.getColor(0, Color.WHITE), toolbar.getResources().getDisplayMetrics().density);
        a.recycle();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActionBarDrawerToggle.this.drawer.isDrawerOpen(Gravity.START)) {
                    ActionBarDrawerToggle.this.drawer.closeDrawer(Gravity.START);
                } else {
                    ActionBarDrawerToggle.this.drawer.openDrawer(Gravity.START);
                }
            }
        });
    }

    /** Syncs the navigation icon with the drawer's state. */
    public void syncState() {
        boolean open = drawer.isDrawerOpen(Gravity.START);
        icon.open = open;
        icon.invalidateSelf();
        toolbar.setNavigationIcon(icon);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    /**
     * The icon only flips between its two shapes when a drawer opens or closes; the library's
     * arrow also morphs while the drawer slides.
     */
    private static final class Icon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;
        boolean open;

        Icon(int color, float density) {
            paint.setColor(color);
            paint.setStrokeWidth(2 * density);
            size = Math.round(24 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float left = b.left + b.width() * 0.15F;
            float right = b.right - b.width() * 0.15F;
            float mid = b.exactCenterY();
            float step = b.height() * 0.22F;
            canvas.drawLine(left, mid, right, mid, paint);
            if (open) {
                canvas.drawLine(left, mid, left + step, mid - step, paint);
                canvas.drawLine(left, mid, left + step, mid + step, paint);
            } else {
                canvas.drawLine(left, mid - step, right, mid - step, paint);
                canvas.drawLine(left, mid + step, right, mid + step, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
