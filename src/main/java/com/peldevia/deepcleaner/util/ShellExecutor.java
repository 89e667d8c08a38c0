/*
 * Runs shell command lines by starting sh, or su when root is requested, and writing each line and
 * then exit to its standard input. It returns a ShellResult with the exit code and, when
 * requested, the stdout and stderr text. execCommand wraps one line into an array for
 * execCommands. Each call starts and destroys its own process, so no shell state such as the
 * working directory carries over between calls.
 */
package com.peldevia.deepcleaner.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellExecutor {

    /**
     * 执行命令
     *
     * @param command   命令
     * @param isRoot    是否需要权限，true-su，false-sh
     * @param needFeed  是否需要输出执行结果
     * @return 执行结果
     */
    public static ShellResult execCommand(String command, boolean isRoot, boolean needFeed) {
        return execCommands(new String[]{command}, isRoot, needFeed);
    }

    /**
     * 执行命令数组
     *
     * @param commands 命令数组
     * @param isRoot   是否需要权限，true-su，false-sh
     * @param needFeed 是否需要输出执行结果
     * @return 执行结果
     */
    public static ShellResult execCommands(String[] commands, boolean isRoot, boolean needFeed) {
        ShellResult result = null;
        // Null or empty input returns exit code -1 with null output and error text, and no process
        // is started.
        if (commands == null || commands.length == 0) {
            result = new ShellResult(-1, null, null);
            return result;
        }

        // The exit code also stays -1 when starting the shell, a write, a read or waitFor throws,
        // because the exception is only printed.
        int exitCode = -1;
        StringBuilder outbuff = null;
        StringBuilder errbuff = null;

        Process process = null;
        DataOutputStream os = null;
        BufferedReader outReader = null;
        BufferedReader errReader = null;

        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            // Output nobody reads goes to /dev/null, so a full pipe can't stall the shell.
            if (!needFeed) {
                os.writeBytes("exec >/dev/null 2>&1\n");
            }
            // 执行命令
            for (String command : commands) {
                // Null entries are skipped. Each line is flushed so the shell receives it as soon
                // as it is written.
                if (command != null) {
                    os.write(command.getBytes());
                    os.writeBytes("\n");
                    os.flush();
                }
            }
            // 提交命令
            os.writeBytes("exit\n");
            os.flush();
            // 读取输出
            if (needFeed) {
                // 正常输出
                outbuff = new StringBuilder();
                // 错误输出
                errbuff = new StringBuilder();
                outReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String line;
                while ((line = outReader.readLine()) != null) {
                    // readLine drops line breaks, so lines are joined with no separator: output
                    // lines "a" and "b" come back as "ab".
                    outbuff.append(line);
                }
                while ((line = errReader.readLine()) != null) {
                    errbuff.append(line);
                }
            }
            // 退出码: waited for after the output is read, so the shell never blocks on a full pipe
            exitCode = process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (outReader != null) {
                    outReader.close();
                }
                if (errReader != null) {
                    errReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }

        // output and errorOutput are null when needFeed is false, and empty strings when the
        // command printed nothing.
        result = new ShellResult(exitCode, outbuff == null ? null : outbuff.toString(), errbuff == null ? null : errbuff.toString());
        return result;
    }

    /**
     * shell结果
     */
    public static class ShellResult {
        /** 退出码 */
        public int  exitCode;
        /** 执行结果 */
        public String output;
        /**错误信息 */
        public String errorOutput;

        public ShellResult(int exitCode, String output, String errorOutput) {
            this.exitCode = exitCode;
            this.output = output;
            this.errorOutput = errorOutput;
        }
    }
}
