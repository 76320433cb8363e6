package com.ralviro.teacher.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralviro.teacher.R;

/**
 * A TextView whose text is painted with a left-to-right colour gradient (used by the loading dialog).
 */
public class GradientTextView extends TextView {

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int start = getResources().getColor(R.color._0ad4cf);
        int end = getResources().getColor(R.color.color_student_score_blue);
        getPaint().setShader(new LinearGradient(0, 0, w, 0, start, end, Shader.TileMode.CLAMP));
    }
}
