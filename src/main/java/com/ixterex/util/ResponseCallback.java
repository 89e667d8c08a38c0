/*
 * Receives the outcome of an HttpClient fetch: onLines with the body lines, or onError.
 */
package com.ixterex.util;

import java.util.ArrayList;

public interface ResponseCallback {
   void onError();

   void onLines(ArrayList lines);
}
