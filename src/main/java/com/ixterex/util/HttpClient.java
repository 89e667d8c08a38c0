/*
 * Blocking HTTP GET helper. fetchLines opens the URL, reads the body line by line and passes the
 * lines to a ResponseCallback, while fetchLinesAsync runs the same work on a new FetchThread.
 * joinLines concatenates lines with no separator.
 */
package com.ixterex.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public final class HttpClient {
   /**
    * readLine has already stripped the line ends, so ["a","b"] gives "ab"; null gives "".
    */
   public static String joinLines(ArrayList lines) {
      if(lines == null) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder();
         Iterator iterator = lines.iterator();

         while(iterator.hasNext()) {
            String line = (String)iterator.next();
            builder.append(line);
         }

         return builder.toString();
      }
   }

   public static void fetchLinesAsync(String url, ResponseCallback callback) {
      (new FetchThread(callback, url)).start();
   }

   // Reads the response line by line; a 404 or any failure is reported through onError.
   static ArrayList fetchLines(String url, ResponseCallback callback) {
      InputStreamReader reader = null;
      HttpURLConnection connection = null;

      try {
         connection = (HttpURLConnection)(new URL(url)).openConnection();
         // getResponseCode sends the request. Only 404 is handled here; for other codes of 400 or
         // above, getInputStream throws and the catch reports onError.
         if(connection.getResponseCode() == 404) {
            callback.onError();
            return null;
         }

         reader = new InputStreamReader(connection.getInputStream());
         BufferedReader bufferedReader = new BufferedReader(reader);
         ArrayList lines = new ArrayList();

         String line;
         while((line = bufferedReader.readLine()) != null) {
            lines.add(line);
         }

         // onLines runs on the calling thread before the stream is closed; if it throws, the catch
         // calls onError as well.
         callback.onLines(lines);
         return lines;
      } catch (Exception e) {
         e.getMessage();
         callback.onError();
         return null;
      } finally {
         // This runs for the 404 return too, so the connection is always disconnected once opened.
         try {
            if(reader != null) {
               reader.close();
            }

            if(connection != null) {
               connection.disconnect();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
}
