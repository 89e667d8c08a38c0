// Stand-in for Lottie's LottieAnimationView: no renderer here; a plain view that keeps the
// animation name, loop and playing states.
package com.airbnb.lottie;

import android.content.Context;
import android.view.View;

public class LottieAnimationView extends View {
    private String animation;
    private boolean loop;
    private boolean playing;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    // Loop the animation.
    public void a(boolean loop) {
        this.loop = loop;
    }

    // Play.
    public void b() {
        playing = true;
    }

    // Cancel.
    public void c() {
        playing = false;
    }
}
