/*
 * Reports memory in bytes from two sources. Available memory comes from ActivityManager. Total
 * memory comes from the first line of /proc/meminfo.
 */
package com.peldevia.deepcleaner.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

public class MemoryInfo {

    public static List<String[]> cachedEntries = null;

    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }

    public static long getTotalMemory(Context context) {
        String memInfoPath = "/proc/meminfo";
        String firstLine;
        String[] fields;
        long initial_memory = 0;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            firstLine = reader.readLine();//meminfo
            fields = firstLine.split("\\s+");
            // The first line reads like "MemTotal: 3809780 kB", so fields[1] is the kB count.
            initial_memory = Integer.valueOf(fields[1]).intValue();
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 3809780 kB gives 3901214720 bytes. Any read or parse failure leaves 0, so 0 is returned.
        return initial_memory * 1024;
    }
}
