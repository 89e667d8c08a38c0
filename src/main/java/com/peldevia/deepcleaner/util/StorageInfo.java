/*
 * Reads total and available bytes of the data partition and of removable external storage through
 * StatFs, and formats byte counts as short text in powers of 1,024.
 */
package com.peldevia.deepcleaner.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.peldevia.deepcleaner.model.StorageSize;

import java.io.File;

public class StorageInfo {


    public static StorageSize getExternalStorageInfo() {
        // Built-in, non-removable external storage therefore also yields null.
        if (!Environment.isExternalStorageRemovable() || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return null; //外部存储不可用
        File path = Environment.getExternalStorageDirectory();
        try {
            StatFs stat = new StatFs(path.getPath());
            // Widening each count to long before multiplying keeps large results exact: 5,000,000
            // blocks of 4,096 bytes give 20,480,000,000, past the int range.
            long blockCount = stat.getBlockCount();
            long blockSize = stat.getBlockSize();
            long availableBlockCount = stat.getAvailableBlocks();
            long freeBlockCount = stat.getFreeBlocks();

            StorageSize info = new StorageSize();
            info.totalBytes = blockCount * blockSize;
            info.availableBytes = availableBlockCount * blockSize;
            return info;

        } catch (IllegalArgumentException e) {
            // StatFs throws this when the path cannot be queried; the caller sees null.
            return null;
        }
    }

    public static StorageSize getInternalStorageInfo(Context context) {
        // Nothing is caught here and null is never returned.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();

        long blockCount = stat.getBlockCount();
        long availableBlockCount = stat.getAvailableBlocks();

        StorageSize info = new StorageSize();
        info.totalBytes = blockCount * blockSize;
        info.availableBytes = availableBlockCount * blockSize;
        return info;
    }

    public static String formatSize(long size) {
        String suffix = null;
        float fSize = 0;
        // 1,610,612,736 bytes gives "1.5 GB"; 157,286,400 gives "150 MB", with no decimal because
        // it exceeds 100; 51,200 gives "50.0 KB"; anything under 1,024, negatives included, prints
        // whole, e.g. "512 B".
        if (size >= 1024 * 1024 * 1024) {
            suffix = "GB";
            return String.format("%.1f " + suffix, ((float) size / (1024 * 1024 * 1024)));
        } else if (size >= 1024 * 1024) {
            suffix = "MB";
            fSize = (float) size / (1024 * 1024);
            if (fSize > 100)
                return String.format("%.0f " + suffix, fSize);
            else
                return String.format("%.1f " + suffix, fSize);
        } else if (size >= 1024) {
            suffix = "KB";
            fSize = (float) size / 1024;
            if (fSize > 100)
                return String.format("%.0f " + suffix, fSize);
            else
                return String.format("%.1f " + suffix, fSize);
        } else {
            return String.format("%d B", size);
        }
    }
}
