/*
 * Process-wide set of executors: two fixed-size pools of twice the CPU count, each fed by an
 * unbounded queue and both using background-priority threads from one PriorityThreadFactory, plus
 * an executor that posts to the main thread. Only the network pool is exposed.
 */
package com.ixterex.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
   public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
   private static ThreadPool instance = null;
   private final ThreadPoolExecutor backgroundPool;
   private final ThreadPoolExecutor networkPool;
   private final Executor mainExecutor;


   private ThreadPool() {
      PriorityThreadFactory threadFactory = new PriorityThreadFactory();
      // Core size equals max size, so with an unbounded queue a pool never grows past CPU_COUNT *
      // 2; with 4 cores that is 8 threads, and extra tasks wait in the queue. The 60-second
      // keep-alive only affects threads above core, so none time out.
      this.backgroundPool = new ThreadPoolExecutor(CPU_COUNT * 2, CPU_COUNT * 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
      this.networkPool = new ThreadPoolExecutor(CPU_COUNT * 2, CPU_COUNT * 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
      this.mainExecutor = new MainThreadExecutor();
   }

   /**
    * The method-level lock already makes the null check and creation atomic, so only one instance
    * is built.
    */
   public static synchronized ThreadPool getInstance() {
      if(instance == null) {
         synchronized (ThreadPool.class) {
            instance = new ThreadPool();
         }
      }

      return instance;
   }

   public final ThreadPoolExecutor getNetworkPool() {
      return this.networkPool;
   }
}
