// Stand-in for Lottie's LottieAnimationView: no renderer here; a plain view that takes the
// animation calls and draws nothing.
package com.airbnb.lottie;

import android.content.Context;
import android.view.View;

public class LottieAnimationView extends View {

    public LottieAnimationView(Context context) {
        super(context);
    }

    public void setAnimation(String animation) {
    }

    public void loop(boolean loop) {
    }

    public void playAnimation() {
    }

    public void cancelAnimation() {
    }
}
