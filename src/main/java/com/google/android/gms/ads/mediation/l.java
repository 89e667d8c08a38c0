/*
 * Lets an implementer expose its video controller, typed as aii.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.aii;

public interface l {
    aii getVideoController();
}
