/*
 * Finds and installs home-screen shortcuts through the launcher. getFavoritesUri builds the
 * content URI of the launcher's favorites table in three steps: it searches installed providers
 * for a launcher-settings authority under the standard READ_SETTINGS permission, then under one
 * derived from the default home package, then falls back to a fixed authority by SDK level.
 * hasShortcut computes that URI, caches it in a static field and queries it by title.
 * installDeepCleanerShortcut calls hasShortcut before broadcasting the install request;
 * installLauncherShortcut broadcasts without checking.
 */
package com.peldevia.deepcleaner.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.views.activities.ShortCutActivity;
import com.peldevia.deepcleaner.views.activities.SplashActivity;

import java.util.List;

public class ShortcutUtils {

    /**
     * Set on the first hasShortcut call and then reused for the process. getFavoritesUri never
     * returns an empty string, so once set it is not recomputed.
     */
    private static String cachedLauncherUri = null;

    /**
     * 获取默认的Launcher应用包名
     */
    public static String getDefaultHomePackage(Context context) {
        String defPkgName = "";
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            defPkgName = resolveInfo.activityInfo.packageName;
            // With no default home app set, the HOME intent resolves to the framework package
            // "android", which is reported here as an empty string.
            if (defPkgName.equals("android")) {
                defPkgName = "";
            }
        }
        return defPkgName;
    }

    /**
     * 判断是否存在快捷方式
     */
    public static boolean hasShortcut(Context ctx, String shortCutName) {
        boolean result = false;
        if (null == ctx || TextUtils.isEmpty(shortCutName)) {
            return result;
        }
        if (TextUtils.isEmpty(cachedLauncherUri)) {
            cachedLauncherUri = getFavoritesUri(ctx);
        }
        ContentResolver resolver = ctx.getContentResolver();
        if (!TextUtils.isEmpty(cachedLauncherUri)) {
            try {
                // Only the row count matters: one favorites row whose title equals shortCutName is
                // enough for true. Query errors, such as a refused permission, are logged and give
                // false.
                Cursor cursor = resolver.query(Uri.parse(cachedLauncherUri), new String[]{"title", "iconResource"},
                        "title=?", new String[]{shortCutName}, null);
                if (cursor != null && cursor.getCount() > 0) {
                    result = true;
                }
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Exception e) {
                Log.e("isShortCutExist", e.getMessage());
            }
        }
        return result;
    }


    /**
     * 获取默认 Launcher 读取设置权限对应的 provider authority
     */
    public static String getLauncherAuthority(Context context) {
        return findLauncherAuthority(context, "com.android.launcher.permission.READ_SETTINGS");
    }

    /**
     * 遍历所有的application中的provider，
     * 找出读或写Permission匹配的provider(authority)
     * @param permission launcher的Permission
     */
    public static String findLauncherAuthority(Context context, String permission) {
        if (TextUtils.isEmpty(permission))
            return "";
        try {
            PackageManager packageMgr = context.getPackageManager();
            // Packages that declare no providers have a null providers array, hence the check
            // below.
            List<PackageInfo> pkgInfo = packageMgr.getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (pkgInfo == null) {
                return "";
            }
            for (PackageInfo tmpInfo : pkgInfo) {
                ProviderInfo[] providerInfo = tmpInfo.providers;
                if (providerInfo != null) {
                    for (ProviderInfo tmpProvider : providerInfo) {
                        // The first provider in package-list order wins. Its read or write
                        // permission must equal the given one and its authority must pass the
                        // substring test below; for example, com.android.launcher.settings passes.
                        if (permission.equals(tmpProvider.readPermission) ||
                                permission.equals(tmpProvider.writePermission)
                                ) {
                            String tmpAuthority = tmpProvider.authority;
                            // 确保不为空，且是常规意义上的名字格式(包含".launcher.settings"、".twlauncher.settings"或".launcher2.settings"字符串)
                            if (!TextUtils.isEmpty(tmpAuthority) && (tmpAuthority.contains(".launcher.settings")
                                    || tmpAuthority.contains(".twlauncher.settings")
                                    || tmpAuthority.contains(".launcher2.settings")
                            )
                                    ) {
                                return tmpAuthority;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取桌面快捷访问的URI
     *
     * @return :content://com.android.launcher.settings/favorites?notify=true
     */
    public static String getFavoritesUri(Context context) {
        // Step one uses the standard permission. Step two derives one from the home package, so
        // com.example.home gives com.example.home.permission.READ_SETTINGS.
        String uri = getLauncherAuthority(context);
        if ((uri == null) || (uri.trim().equals(""))) {
            String defaultHomePkg = getDefaultHomePackage(context);
            // When the default home is this search package, the derived permission uses the
            // launcher package below instead.
            if ("com.google.android.googlequicksearchbox".equals(defaultHomePkg)) {
                defaultHomePkg = "com.google.android.launcher";
            }
            String permission = defaultHomePkg + ".permission.READ_SETTINGS";
            uri = findLauncherAuthority(context, permission);
        }
        if (TextUtils.isEmpty(uri)) {
            if (Build.VERSION.SDK_INT < 8) {
                uri = "com.android.launcher.settings";
            } else if (Build.VERSION.SDK_INT < 19) {
                uri = "com.android.launcher2.settings";
            } else {
                uri = "com.android.launcher3.settings";
            }
        }
        String result = "content://" + uri + "/" + "favorites?notify=true";
        return result;
    }

    /**
     * 安装快捷方式
     */
    public static void installLauncherShortcut(Context context) {
        // Sends without checking hasShortcut and relies on the false duplicate extra. The
        // shortcut's target is an explicit MAIN/LAUNCHER intent for SplashActivity.
        Intent intent = new Intent();
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

        Resources res = context.getResources();
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, res.getString(R.string.ar));
        intent.putExtra("duplicate", false);
        // The icon is sent as a resource reference into this package; installDeepCleanerShortcut
        // sends a decoded bitmap instead.
        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, R.mipmap.a);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent()
                .setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, SplashActivity.class));
        context.sendBroadcast(intent);
    }


    public static void installDeepCleanerShortcut(Context context) {
        // The same string resource serves as the lookup title and as the shortcut name. Changing
        // one without the other stops this check from finding shortcuts it created.
        if (hasShortcut(context, context.getResources().getString(R.string.ay))) return;

        Intent shortCutIntent = new Intent();
        shortCutIntent.setAction("com.deepcleaner.SHORTCUT");
        shortCutIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // The shortcut targets ShortCutActivity by explicit class name, with a custom action and
        // the DEFAULT category.
        shortCutIntent.setClassName(context.getPackageName(),
                ShortCutActivity.class.getName());

        Intent intent = new Intent();
        intent.putExtra("android.intent.extra.shortcut.INTENT", shortCutIntent);
        intent.putExtra("android.intent.extra.shortcut.NAME", context.getResources()
                .getString(R.string.ay));
        intent.putExtra("android.intent.extra.shortcut.ICON", BitmapFactory
                .decodeResource(context.getResources(), R.drawable.eq));
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        intent.putExtra("duplicate", false);
        intent.putExtra("android.intent.extra.shortcut.INTENT", shortCutIntent);
        context.sendBroadcast(intent);
    }


}
