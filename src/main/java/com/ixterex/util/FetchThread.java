/*
 * Thread that runs one HttpClient.fetchLines call, so the callback is invoked on this background
 * thread.
 */
package com.ixterex.util;

final class FetchThread extends Thread {
   private ResponseCallback callback;
   private String url;

   public FetchThread(ResponseCallback callback, String url) {
      this.callback = callback;
      this.url = url;
   }

   @Override
   public final void run() {
      HttpClient.fetchLines(this.url, this.callback);
   }
}
