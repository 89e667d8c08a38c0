package com.google.android.gms.b;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TasksTest {
    @Test
    public void completedWithResultOrException() {
        assertTrue(d.a("result").a());
        Exception failure = new Exception();
        b<String> failed = d.a(failure);
        assertFalse(failed.a());
        assertSame(failure, failed.b());
    }

    @Test
    public void callableRunsOnExecutor() {
        List<Runnable> queued = new ArrayList<>();
        b<String> ok = d.a(queued::add, () -> "v");
        b<String> failed = d.a(queued::add, () -> { throw new IOException(); });
        assertFalse(ok.a());
        queued.forEach(Runnable::run);
        assertTrue(ok.a());
        assertTrue(failed.b() instanceof IOException);
        assertThrows(NullPointerException.class, () -> d.a(null, () -> "v"));
    }

    @Test
    public void listenersHearCompletionOnce() {
        Executor direct = Runnable::run;
        int[] heard = new int[2];
        i<String> task = new i<>();
        task.a(direct, t -> heard[0]++);
        task.a("done");
        task.a(direct, t -> heard[1]++);
        assertThrows(IllegalStateException.class, () -> task.a("again"));
        assertFalse(task.b(new Exception()));
        assertArrayEquals(new int[]{1, 1}, heard);
        assertTrue(new i<String>().b(new Exception()));
    }
}
