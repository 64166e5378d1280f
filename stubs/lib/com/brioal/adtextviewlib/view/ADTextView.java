/*
 * Stand-in for the ADTextView library's news ticker (com.brioal.adtextviewlib), which no registry
 * here serves: it shows one entry at a time, its front text in the front colour and its back text
 * in the back colour, moves on to the next entry every interval, and hands the shown entry's url to
 * the click listener. It changes entries at once, without the library's scrolling animation.
 */
package com.brioal.adtextviewlib.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brioal.adtextviewlib.entity.AdEntity;

import java.util.ArrayList;
import java.util.List;

public class ADTextView extends TextView {

    private List<AdEntity> mTexts = new ArrayList<>();
    private int mIndex;
    private int mInterval = 3000;
    private int mFrontColor = Color.BLACK;
    private int mBackColor = Color.BLACK;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            show((mIndex + 1) % mTexts.size());
            postDelayed(this, mInterval);
        }
    };

    public interface OnItemClickListener {
        void onClick(String mUrl);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && !mTexts.isEmpty()) {
                    mOnItemClickListener.onClick(mTexts.get(mIndex).getUrl());
                }
            }
        });
    }

    // The speed of the scrolling animation, which the stand-in does not draw.
    public void setSpeed(int speed) {
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    public void setFrontColor(int frontColor) {
        mFrontColor = frontColor;
    }

    public void setBackColor(int backColor) {
        mBackColor = backColor;
    }

    public void setTexts(List<AdEntity> texts) {
        mTexts = texts;
        removeCallbacks(mNext);
        if (!texts.isEmpty()) {
            show(0);
            postDelayed(mNext, mInterval);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mNext);
    }

    private void show(int index) {
        mIndex = index;
        AdEntity entity = mTexts.get(index);
        SpannableStringBuilder text = new SpannableStringBuilder();
        append(text, entity.getFront(), mFrontColor);
        text.append("  ");
        append(text, entity.getBack(), mBackColor);
        setText(text);
    }

    private static void append(SpannableStringBuilder text, String part, int color) {
        int start = text.length();
        text.append(part);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
