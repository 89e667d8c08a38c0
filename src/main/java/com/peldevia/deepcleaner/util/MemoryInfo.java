package com.peldevia.deepcleaner.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

public class MemoryInfo {

    public static List<String[]> cachedEntries = null;

    /**
     * Returns availMem from ActivityManager, in bytes.
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }

    public static long getTotalMemory(Context context) {
        String str1 = "/proc/meminfo";
        String str2;
        String[] arrayOfString;
        long initial_memory = 0;
        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            // Only the first line is read, e.g. "MemTotal: 3882352 kB".
            str2 = localBufferedReader.readLine();//meminfo
            arrayOfString = str2.split("\\s+");


            for (String num : arrayOfString) {

            }
            // After splitting on whitespace, token 1 is the kB count.
            initial_memory = Integer.valueOf(arrayOfString[1]).intValue();
            localBufferedReader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Converts kB to bytes in long arithmetic: 3882352 kB gives 3975528448. Any failure above
        // leaves 0.
        return initial_memory * 1024;
    }
}
