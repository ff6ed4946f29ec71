/*
 * Shows Markdown text as if it were being typed, one character at a time. animateText splits the
 * text into one-character strings and builds a linear ValueAnimator over their indices.
 * startTyping clears the buffer and runs that animator. On each update, the newly reached
 * characters are appended and the accumulated text is rendered again with Markwon. A listener
 * receives each partial text and a final end callback. animateText must come before startTyping;
 * without it there is no animator and startTyping does nothing.
 */
package com.belnolio.lanxiong.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import io.noties.markwon.Markwon;

public class MarkdownStreamTextView extends AppCompatTextView {
    /**
     * Holds the text shown so far; startTyping clears it, and only the update listener appends to
     * it.
     */
    public final StringBuffer displayedText = new StringBuffer();

    public ValueAnimator animator;
    public String[] segments;
    /**
     * Index of the last segment appended; -1 means none, so the first update starts appending at
     * index 0.
     */
    public int currentIndex = -1;
    public int textLength;
    public TextAnimationListener listener;

    public MarkdownStreamTextView(Context context) {
        this(context, null);
    }

    public MarkdownStreamTextView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
    }

    public final void setupAnimator() {
        if (animator != null) {
            animator.cancel();
        }
        // 创建动画控制器（每字符100ms）
        animator = ValueAnimator.ofInt(0, textLength - 1);
        // The duration scales with the length: 20 characters run for 2000 ms, one index per 100
        // ms.
        animator.setDuration(textLength * 100L);
        animator.setInterpolator(new LinearInterpolator());
        final Markwon markwon = Markwon.create(getContext());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int index = (int) animation.getAnimatedValue();
                if (currentIndex != index) {   // 仅在索引变化时追加
                    // 追加自上次更新以来的所有字符（掉帧时不丢字）
                    for (int i = currentIndex + 1; i <= index; i++) {
                        displayedText.append(segments[i]);
                    }
                    currentIndex = index;

                    // 更新文本显示
                    String markdownText = displayedText.toString();
                    // Reaching the last index fires onAnimationEnd instead of onPartialText; the
                    // Markdown is rendered after either callback.
                    if (currentIndex == textLength - 1) {
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    } else {
                        if (listener != null) {
                            listener.onPartialText(markdownText);
                        }
                    }
                    markwon.setMarkdown(MarkdownStreamTextView.this, markdownText);
                }
            }
        });
    }

    // 核心方法：传入Markdown文本并创建动画
    public MarkdownStreamTextView animateText(String animationText) {
        if (animationText != null) {
            textLength = animationText.length();
            segments = new String[textLength];

            // 拆分文本为单个字符
            for (int i = 0; i < textLength; i++) {
                segments[i] = animationText.substring(i, i + 1);
            }

            // Cancels and replaces any earlier animator but does not start the new one.
            setupAnimator();
        }
        return this;
    }

    public MarkdownStreamTextView setListener(TextAnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public MarkdownStreamTextView startTyping() {    // 控制动画
        if (animator != null) {
            displayedText.setLength(0);
            currentIndex = -1;
            animator.start();
        }
        return this;
    }

    /**
     * 停止动画
     */
    public MarkdownStreamTextView stopTyping() {
        if (animator != null) {
            // While typing runs, end() jumps to the final value, so the update listener appends
            // the remaining characters and fires onAnimationEnd.
            animator.end();     // 立即结束动画
        }
        return this;
    }

    public void setDefaultText(String defaultText) {
        // Ending the animation first means its final render happens before the default text
        // replaces it.
        stopTyping();
        Markwon markwon = Markwon.create(getContext());
        markwon.setMarkdown(MarkdownStreamTextView.this, defaultText);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    // 动画监听接口
    public interface TextAnimationListener {
        void onAnimationEnd();

        void onPartialText(String partialText);
    }
}
