/*
 * Shows full-screen prompt windows over other apps through WindowManager, plus one banner view
 * inside a given layout, all backed by default SharedPreferences flags. Each method inflates a
 * layout and wires its buttons so that every path removes the view from its window or container.
 * Only then does it add the view. The enable and rate prompts check their flags first and set them
 * when the user accepts, so they stop appearing. The window prompts use TYPE_SYSTEM_ALERT, so
 * showing them needs the permission to draw over other apps.
 */
package com.peldevia.deepcleaner.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.views.widgets.AdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OverlayDialogs {

    /**
     * "enable" defaults to false, so the prompt in showEnableOverlay keeps appearing until its
     * shortcut button sets it.
     */
    public static boolean isOverlayEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable", false);
    }

    /**
     * Always returns true; the banner is added to the given container rather than to a window.
     */
    public static boolean addBannerView(final Context context, final ViewGroup container) {
        final View view = LayoutInflater.from(context).inflate(R.layout.b_, null);
        Button doneBtn = (Button) view.findViewById(R.id.ff);
        Button closeBtn = (Button) view.findViewById(R.id.e4);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only removes the banner; the preference is left alone.
                container.removeView(view);
            }
        });
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference write and the removal both happen before the cast, so a
                // non-Activity context still gets them, and the ClassCastException is then
                // swallowed.
                try {
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putBoolean("config_smart_lock", false)
                            .apply();
                    container.removeView(view);
                    ((Activity) context).finish();
                } catch (Exception ignore) {
                }
            }
        });
        container.addView(view);
        return true;
    }

    /**
     * 显示桌面快捷键开启征询窗
     */
    public static void showEnableOverlay(final Context context) {
        // Once "enable" is true nothing is created or shown.
        if (!isOverlayEnabled(context)) {
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            layoutParams.format = PixelFormat.TRANSPARENT;
            // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so older releases get
            // FLAG_FULLSCREEN alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | 0x08000000 |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            } else {
                layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }

            layoutParams.gravity = Gravity.CENTER;
            // Full width and height with centre gravity make the window cover the screen.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            final View view = LayoutInflater.from(context).inflate(R.layout.ba, null);
            ImageView close = (ImageView) view.findViewById(R.id.e4);
            Button shortcutBtn = (Button) view.findViewById(R.id.e3);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    windowManager.removeView(view);
                }
            });

            shortcutBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is saved before the shortcut step, so the prompt is not offered
                    // again even if that step throws before the view is removed.
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putBoolean("enable", true)
                            .apply();
                    ShortcutUtils.installDeepCleanerShortcut(context);
                    windowManager.removeView(view);
                }
            });

            windowManager.addView(view, layoutParams);
        }
    }

    /**
     * 显示广告窗
     */
    public static boolean showAdOverlay(final Context context) {
        // Shown without any preference check and always returns true.
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.TRANSPARENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | 0x08000000 | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The same layout serves showRateOverlay, which gives its buttons new texts.
        final View view = LayoutInflater.from(context).inflate(R.layout.ak, null);
        View titleLayout = view.findViewById(R.id.e0);
        Button done = (Button) view.findViewById(R.id.e3);
        Button close = (Button) view.findViewById(R.id.e4);
        AdView adView = (AdView) view.findViewById(R.id.e2);
        adView.setMobId(context.getResources().getString(R.string.cl));
        adView.loadAd();
        adView.setOnAdClick(new Function0() {
            @Override
            public Unit invoke() {
                // removeView throws when the view is already detached, for example after another
                // button removed it, so the exception is swallowed here.
                try {
                    windowManager.removeView(view);
                } catch (Exception ignore) {
                }
                return null;
            }
        });

        // The title area, the close button and an ad click each dismiss the window without
        // finishing the activity; only done also finishes it.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(view);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(view);
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeView runs before the cast, so the window goes even when the context is not
                // an Activity.
                try {
                    windowManager.removeView(view);
                    ((Activity) context).finish();
                } catch (Exception ignore) {
                }
            }
        });

        // The view is added last, so all listeners are in place before it can be touched.
        windowManager.addView(view, layoutParams);
        return true;
    }

    public static boolean showRateOverlay(final Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isRated = sp.getBoolean("is_rate_us", false);
        boolean isFirstClean = sp.getBoolean("is_first_cleaned", false);
        // Shown only when "is_rate_us" is still false and "is_first_cleaned" is true; before the
        // first clean, or after a rating, it returns false with nothing shown.
        if (!isRated && isFirstClean) {
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            layoutParams.format = PixelFormat.TRANSPARENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | 0x08000000 | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            } else {
                layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }

            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Reuses the ad layout with new texts for the title, message and both buttons, and a
            // different ad id.
            final View view = LayoutInflater.from(context).inflate(R.layout.ak, null);
            View titleLayout = view.findViewById(R.id.e0);
            Button done = (Button) view.findViewById(R.id.e3);
            done.setText(R.string.cz);
            Button close = (Button) view.findViewById(R.id.e4);
            close.setText(R.string.d1);
            AdView adView = (AdView) view.findViewById(R.id.e2);
            TextView title = (TextView) view.findViewById(R.id.e1);
            TextView msg = (TextView) view.findViewById(R.id.d9);
            title.setVisibility(View.VISIBLE);
            title.setText(R.string.d0);
            msg.setText(R.string.ar);
            adView.setMobId(context.getString(R.string.cp));
            adView.loadAd();

            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    windowManager.removeView(view);
                }
            });
            // This button only dismisses; the e4 button below opens the app's store page and
            // records the rating.
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    windowManager.removeView(view);
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        windowManager.removeView(view);

                        // The flag is written only after startActivity returns, so if that call
                        // throws, the exception is swallowed and the prompt stays eligible.
                        Uri market = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, market);
                        context.startActivity(intent);
                        PreferenceManager.getDefaultSharedPreferences(context)
                                .edit()
                                .putBoolean("is_rate_us", true)
                                .apply();
                    } catch (Exception ignore) {
                    }
                }
            });

            windowManager.addView(view, layoutParams);
            // true means the overlay was added; callers get false only when the flags rule it out.
            return true;
        }
        return false;
    }
}
