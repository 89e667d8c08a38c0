/*
 * Sums a process's CPU time. It first finds the pid by running "ps | grep" in a non-root shell,
 * then reads /proc/<pid>/stat. getCpuTimeByName runs the two private steps in order. Any failure
 * returns 0 instead of an exception: no ps match, an unreadable stat file, fewer than 17 fields or
 * a non-numeric field.
 */
package com.peldevia.deepcleaner.util;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

@SuppressWarnings("all")
public class CpuTimeReader {
    public static long getCpuTimeByName(String name) {
        String pid = findPidByName(name);
        // An empty pid would open "/proc//stat", that is the system-wide /proc/stat.
        return TextUtils.isEmpty(pid) ? 0 : readCpuTime(pid);
    }

    /**
     * A field that does not parse adds 0, so the other fields still count toward the sum.
     */
    private static long parseLongOrZero(String s) {
        long result = 0;
        try {
            result = Long.parseLong(s);
        } catch (NumberFormatException ex) {
        }
        return result;
    }

    private static long readCpuTime(String pid) {
        FileInputStream inputStream = null;
        String info = null;
        try {
            inputStream = new FileInputStream("/proc/" + pid + "/stat");
            byte tempBuffer[] = new byte[1024];
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int i = -1;
            while ((i = inputStream.read(tempBuffer)) != -1) {
                stream.write(tempBuffer, 0, i);
            }
            info = stream.toString();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 获取cpu时间
        long cpuTime = 0;
        if (info != null) {
            String[] statFields = info.split(" ");
            if (statFields.length >= 17) {
                // Split on single spaces, indexes 13 to 16 of the stat line are utime, stime,
                // cutime and cstime, in clock ticks. Index 0 is the pid.
                cpuTime = parseLongOrZero(statFields[13])
                        + parseLongOrZero(statFields[14])
                        + parseLongOrZero(statFields[15])
                        + parseLongOrZero(statFields[16]);
            }
        }
        return cpuTime;
    }

    private static String findPidByName(String name) {
        // 用单引号包裹名称，避免被 shell 解释
        String quoted = name == null ? null : "'" + name.replace("'", "'\\''") + "'";
        ShellExecutor.ShellResult result = ShellExecutor.execCommand(String.format("ps | grep %1$s", quoted), false, true);
        if (result.exitCode == 0 && !TextUtils.isEmpty(result.output)) {
            // The pid is the second field of the ps line, after the user name.
            String[] fields = result.output.trim().split("\\s+");
            return fields.length > 1 ? fields[1] : "";
        }
        return "";
    }
}
