/*
 * Shows a result screen chosen by the AD_CONTENT intent extra: the code picks a row of infoTable
 * whose first entry goes to ResultLayout together with the CLEAN_RSULT text, and whose other two
 * string resources are passed to loadAds. Back stays blocked until the layout reports its ad as
 * shown.
 */
package com.peldevia.deepcleaner.views.activities;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Bundle;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.views.deepboost.ResultLayout;

import java.util.ArrayList;
import java.util.List;

public final class ResultActivity extends BaseActivity {
    private ResultLayout resultUI;

    public static final ResultActivityCompanion Companion = new ResultActivityCompanion(null);

    private final Integer[][] infoTable = new Integer[][] {
            {R.string.ch, R.string.c9, R.string.co},
            {R.string.bw, R.string.c9, R.string.co},
            {R.string.cf, R.string.c5, R.string.cm},
            {R.string.ax, R.string.c3, R.string.ck},
            {R.string.ao, R.string.c2, R.string.cj}};

    private final Integer[] contentCodes = new Integer[] {0, 1, 2, 3, 4};


    @Override
    public boolean isBackAllowed() {
        return resultUI.isAdShown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, the first row, and 2 selects the third row; the filter
        // keeps only codes equal to the extra, so a value outside 0 to 4 leaves matches empty and
        // first throws NoSuchElementException.
        int intentExtra = getIntent().getIntExtra("AD_CONTENT", 0);
        List<Integer> matches = new ArrayList<>();
        for (Integer code : contentCodes)
            if (intentExtra == code) matches.add(code);
        Integer[] info = infoTable[CollectionsKt.first(matches)];
        String extra = getIntent().getStringExtra("CLEAN_RSULT");
        resultUI =  new ResultLayout(info[0], extra);
        org.a.a.g.a(resultUI, this);
        resultUI.loadAds(getString(info[1]), getString(info[2]));
    }

    public static final class ResultActivityCompanion {

        private ResultActivityCompanion() {
        }

        public ResultActivityCompanion(DefaultConstructorMarker marker) {

        }
    }
}
